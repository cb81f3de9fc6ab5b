/*
 * Paged goods search list for the current shop. Three ApiCaller tasks build the same kind of
 * request, filtered by the trimmed text in input. GoodsLoadTask fetches the current page behind
 * the list loading indicator and replaces the data. GoodsReloadTask does the same but hides the
 * refresh indicator instead of showing loading. GoodsPageTask requests the next page and appends
 * it. Each success then calls handlePageResponse with the response. Tapping an item opens
 * GoodsDetailActivity with that item.
 */
package com.ixlevo.admin.ui.goods;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnEditorAction;

import com.ixlevo.admin.R;
import com.ixlevo.admin.base.BaseRecyclerAdapter;
import com.ixlevo.admin.base.DividerItemDecoration;
import com.ixlevo.admin.base.PageItemListFragment;
import com.ixlevo.admin.bean.CommonGoods;
import com.ixlevo.admin.model.request.BaseRequest;
import com.ixlevo.admin.model.request.goods.GoodsListRequest;
import com.ixlevo.admin.model.response.goods.GoodsListResponse;
import com.ixlevo.admin.network.ApiCaller;
import com.ixlevo.admin.network.SessionManager;
import com.ixlevo.admin.util.KeyboardUtils;

import java.util.List;

/**
 * @see CommonGoods
 */

public class GoodsListFragment extends PageItemListFragment<CommonGoods> {

    /**
     * Assigned by GoodsListFragment$$ViewBinder, which also routes this view's editor actions to
     * OnEditAction.
     */
    @BindView(R.id.input)
    EditText input;

    public static GoodsListFragment newInstance() {
        Bundle args = new Bundle();
        GoodsListFragment fragment = new GoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Any editor action from input reruns the load with the current text, not only a search key.
     * Returning false leaves the action unconsumed.
     */
    @OnEditorAction(R.id.input)
    public boolean OnEditAction(TextView view, int actionId, KeyEvent event) {
        new GoodsLoadTask().execute();
        KeyboardUtils.hideKeyboard(input);
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_list;
    }

    @Override
    protected BaseRecyclerAdapter<CommonGoods> createAdapter(List<CommonGoods> items) {
        return new GoodsListAdapter(activity);
    }

    @Override
    public void onItemClick(int position, CommonGoods item) {
        super.onItemClick(position, item);
        startActivity(GoodsDetailActivity.newIntent(activity, item));
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new DividerItemDecoration();
    }

    @Override
    protected void refresh() {
        // GoodsReloadTask requests like GoodsLoadTask but skips the list loading indicator and
        // hides the refresh indicator.
        new GoodsReloadTask().execute();
    }

    @Override
    protected void loadMore() {
        // GoodsPageTask appends rows instead of replacing them.
        new GoodsPageTask().execute();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        input.setHint("请输入商品名称");
        // Runs the first load as soon as the views are bound.
        new GoodsLoadTask().execute();
    }

    public class GoodsPageTask extends ApiCaller<GoodsListResponse> {

        @Override
        public void onStart() {
            super.onStart();
            // onBeforeRequest is empty, so no indicator is shown before a page request. This only
            // hides the load-more indicator.
            finishLoadMore();
        }

        @Override
        public void onSuccess(GoodsListResponse response) {
            super.onSuccess(response);
            appendItems(response.getData());
            handlePageResponse(response);
        }

        @Override
        public void onBeforeRequest() {

        }

        @Override
        protected BaseRequest createRequest() {
            // The filter text is read when each request is built, so editing the box between pages
            // changes the filter for later pages.
            GoodsListRequest request = new GoodsListRequest(SessionManager.getShopId(), SessionManager.getShopName(), input.getText().toString().trim());
            // Uses getNextPageIndex, while the replacing tasks use getFirstPageIndex.
            request.setPageIndex(getNextPageIndex());
            return request;
        }

        @Override
        protected Activity getActivity() {
            return GoodsListFragment.this.activity;
        }
    }

    /**
     * Inherits createRequest and onSuccess from GoodsLoadTask. Its empty onBeforeRequest skips
     * showLoadingView, and onStart calls finishRefresh after the inherited hideLoadingView.
     */
    public class GoodsReloadTask extends GoodsLoadTask {

        @Override
        public void onStart() {
            super.onStart();
            finishRefresh();
        }


        @Override
        public void onBeforeRequest() {

        }
    }

    public class GoodsLoadTask extends ApiCaller<GoodsListResponse> {

        @Override
        public void onStart() {
            super.onStart();
            // Pairs with showLoadingView in onBeforeRequest.
            hideLoadingView();
        }

        @Override
        public void onSuccess(GoodsListResponse response) {
            super.onSuccess(response);
            setItems(response.getData());
            handlePageResponse(response);
        }

        @Override
        public void onBeforeRequest() {
            super.onBeforeRequest();
            showLoadingView();
        }

        @Override
        protected BaseRequest createRequest() {
            GoodsListRequest request = new GoodsListRequest(SessionManager.getShopId(), SessionManager.getShopName(), input.getText().toString().trim());
            // Only the page index is set, with no page size, unlike GoodsChooseFragment's request.
            request.setPageIndex(getFirstPageIndex());
            return request;
        }

        @Override
        protected Activity getActivity() {
            return GoodsListFragment.this.activity;
        }
    }
}
