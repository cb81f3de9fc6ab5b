/*
 * Binds GoodsListDetailFragment's annotated fields to views. bind first creates a holder through
 * createHolder. It then looks up each required id in the source, casts the view through the Finder
 * to the field's type, and assigns it straight to the target's field. Finally it returns that
 * holder. Each call passes the field name alongside the id, and the id in the lookup and the cast
 * must be the same.
 */
package com.ixlevo.admin.ui.goods;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixlevo.admin.R;

public class GoodsListDetailFragment$$ViewBinder<T extends GoodsListDetailFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The holder is created before any view is assigned. It keeps only the target.
        DetailViewBinderHolder<T> holder = createHolder(target);
        // The field types and ids must agree with the views in R.layout.fragment_goods_detail, the
        // fragment's layout.
        target.linearLayout = finder.castView(
                finder.findRequiredView(source, R.id.ll_content, "field 'linearLayout'"),
                R.id.ll_content, "field 'linearLayout'");
        target.imageView = finder.castView(
                finder.findRequiredView(source, R.id.iv_image, "field 'imageView'"),
                R.id.iv_image, "field 'imageView'");
        target.goodsName = finder.castView(
                finder.findRequiredView(source, R.id.tv_goodsName, "field 'goodsName'"),
                R.id.tv_goodsName, "field 'goodsName'");
        target.mPrice = finder.castView(
                finder.findRequiredView(source, R.id.tv_price, "field 'mPrice'"),
                R.id.tv_price, "field 'mPrice'");
        // tv_code is bound to mNo.
        target.mNo = finder.castView(
                finder.findRequiredView(source, R.id.tv_code, "field 'mNo'"),
                R.id.tv_code, "field 'mNo'");
        target.mUnitName = finder.castView(
                finder.findRequiredView(source, R.id.tv_unitName, "field 'mUnitName'"),
                R.id.tv_unitName, "field 'mUnitName'");
        target.mInventory = finder.castView(
                finder.findRequiredView(source, R.id.tv_inventory, "field 'mInventory'"),
                R.id.tv_inventory, "field 'mInventory'");
        target.mSpaceName = finder.castView(
                finder.findRequiredView(source, R.id.tv_spaceName, "field 'mSpaceName'"),
                R.id.tv_spaceName, "field 'mSpaceName'");
        target.mTypeName = finder.castView(
                finder.findRequiredView(source, R.id.tv_typeName, "field 'mTypeName'"),
                R.id.tv_typeName, "field 'mTypeName'");
        target.mCreateDate = finder.castView(
                finder.findRequiredView(source, R.id.tv_createDate, "field 'mCreateDate'"),
                R.id.tv_createDate, "field 'mCreateDate'");
        return holder;
    }

    /**
     * Protected, so a subclass binder can supply its own holder type.
     */
    protected DetailViewBinderHolder<T> createHolder(T target) {
        return new DetailViewBinderHolder<>(target);
    }

    /**
     * Keeps a reference to the fragment whose views were bound, and is returned from bind as its
     * Unbinder.
     */
    protected static class DetailViewBinderHolder<T extends GoodsListDetailFragment> implements Unbinder {
        private T target;

        protected DetailViewBinderHolder(T target) {
            this.target = target;
        }

        @Override
        public void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.linearLayout = null;
            target.imageView = null;
            target.goodsName = null;
            target.mPrice = null;
            target.mNo = null;
            target.mUnitName = null;
            target.mInventory = null;
            target.mSpaceName = null;
            target.mTypeName = null;
            target.mCreateDate = null;

            target = null;
        }
    }
}
