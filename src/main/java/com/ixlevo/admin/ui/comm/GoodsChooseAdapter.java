/*
 * Binds one goods row on the choose screen: image, name, price, inventory, and the count already
 * checked or chosen, with a label that depends on whether the operation is a check. An input box
 * with minus and plus buttons holds an amount to add. The confirm button adds that amount to the
 * goods' current count, writes the goods through CartStore.updateGoods, and calls the listener
 * supplied by the fragment.
 */
package com.ixlevo.admin.ui.comm;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlevo.admin.R;
import com.ixlevo.admin.constant.BizKey;
import com.ixlevo.admin.common.PriceFormatter;
import com.ixlevo.admin.db.dao.CartStore;
import com.ixlevo.admin.base.TextRecyclerAdapter;
import com.ixlevo.admin.bean.CommonGoods;
import com.ixlevo.admin.network.ApiConfig;
import com.ixlevo.admin.util.ImageLoader;
import com.ixlevo.admin.util.KeyboardUtils;
import com.ixlevo.admin.widget.RoundImageView;

/**
 * 需要参数[OperationType]
 * @see BizKey
 */
public class GoodsChooseAdapter extends TextRecyclerAdapter<CommonGoods> {
    /**
     * Compared with BizKey.CHECK to choose the label and to decide whether the check icon can
     * appear.
     */
    private int operationType;
    /**
     * Called after each confirmed count. GoodsChooseFragment passes its delayed-refresh listener
     * here.
     */
    private View.OnClickListener clickListener;
    public GoodsChooseAdapter(Activity context, int operationType, View.OnClickListener clickListener) {
        super(context, R.layout.fragment_goods_choose_item);
        this.operationType = operationType;
        this.clickListener = clickListener;
    }

    @Override
    protected void bindItem(int position, final CommonGoods goods) {
        final ImageView checkIcon = (ImageView) findView(R.id.tv_isOk);
        final RoundImageView goodsImage = (RoundImageView) findView(R.id.roundImageView);
        // The image URL is ApiConfig.fileBaseUrl followed by the item's image path.
        ImageLoader.loadUrl(ApiConfig.fileBaseUrl + goods.getImageUrl(), goodsImage);
        setText(R.id.tv_gName, goods.getName());
        setText(R.id.tv_price, PriceFormatter.format(goods.getPrice()) + "");
        setText(R.id.tv_qy, goods.getInventory()+"");

        // 已盘数量
        final int checkedCount = goods.getCheckedCount();
        final TextView checkCountDesc = (TextView) findView(R.id.tv_checkCount_Desc);
        // Any type other than CHECK, such as SWAP, gets the "已选数量:" label.
        checkCountDesc.setText(operationType == BizKey.CHECK.getKey() ? "已盘数量:" : "已选数量:");
        setText(R.id.tv_checkCount, String.valueOf(checkedCount));

        if (operationType == BizKey.CHECK.getKey()) {
            // In a check, the icon shows only while the checked count differs from inventory. For
            // example, with inventory 10, a checked count of 7 shows it and a checked count of 10
            // hides it.
            checkIcon.setVisibility(checkedCount == goods.getInventory() ? View.GONE : View.VISIBLE);
            checkIcon.setSelected(checkedCount == goods.getInventory());
        }else{
            checkIcon.setVisibility(View.GONE);
        }
        final TextView mMinusTxt = (TextView) findView(R.id.tv_del);
        final EditText input = (EditText) findView(R.id.et_input);
        final TextView mPlusTxt = (TextView) findView(R.id.tv_add);
        final TextView mConfirmTxt = (TextView) findView(R.id.tv_sub);
        // tv_del lowers the number in the input by one and tv_add raises it by one. Neither
        // changes the stored count until confirm is pressed. No bound is applied, so pressing
        // tv_del from 0 gives -1. An empty or unreadable input counts as 0.
        mMinusTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString();
                int amount = parseAmount(text) - 1;
                input.setText(String.valueOf(amount));
            }
        });
        mPlusTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString();
                int amount = parseAmount(text) + 1;
                input.setText(String.valueOf(amount));
            }
        });
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text consisting only of "+" is replaced with empty text.
                if (input.getText().toString().equals("+")) {
                    input.setText("");
                }

            }
        });
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action just hides the keyboard and is consumed by returning true. The
                // amount is applied only by the confirm button.
                KeyboardUtils.hideKeyboard(v);
                return true;
            }
        });
        //确定按钮
        mConfirmTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString().trim();
                int amount = parseAmount(text);
                input.setText("0");
                // Adds to the goods' current count, so a second confirm before the row is bound
                // again keeps the first. For example, a count of 3 and input 2 gives 5, and the
                // input has already been reset to "0" before the save.
                goods.setCheckedCount(goods.getCheckedCount() + amount);
                CartStore.updateGoods(goods);

                // The fragment's listener runs only after CartStore.updateGoods, so the refresh is
                // scheduled once the new count is stored.
                clickListener.onClick(v);
            }
        });
    }

    private static int parseAmount(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
