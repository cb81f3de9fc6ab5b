/*
 * Sales report list that loads pages of SaleEntity rows for a date range and the session's shop.
 * search checks the range, stores it, and starts a full refresh; refresh and loadMore, called by
 * the paging base class, reuse the stored range. Each request is an ApiCaller task: refresh tasks
 * ask for the first page and replace the list, load-more tasks ask for the next page and append.
 * handlePageResponse gets every response so the base class can track paging.
 */
package com.ixlevo.admin.ui.main;

import android.app.Activity;
import android.os.Bundle;

import com.ixlevo.admin.R;
import com.ixlevo.admin.base.BaseRecyclerAdapter;
import com.ixlevo.admin.base.PageItemListFragment;
import com.ixlevo.admin.model.entity.SaleEntity;
import com.ixlevo.admin.model.request.BaseRequest;
import com.ixlevo.admin.model.request.report.ReportRequest;
import com.ixlevo.admin.model.response.report.ReportResponse;
import com.ixlevo.admin.network.ApiCaller;
import com.ixlevo.admin.network.SessionManager;
import com.ixlevo.admin.util.DateUtils;
import com.ixlevo.admin.util.ToastUtils;

import java.util.List;

public class MainFragment extends PageItemListFragment<SaleEntity> {
    /**
     * Last range passed to search, kept even when the range is rejected. Until search runs both
     * are null, and refresh or loadMore send them as null.
     */
    private String startDate;
    private String endDate;

    public static MainFragment newInstance() {
        Bundle args = new Bundle();
        MainFragment fragment = new MainFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    protected BaseRecyclerAdapter<SaleEntity> createAdapter(List<SaleEntity> items) {
        return new SaleItemAdapter(activity);
    }

    public void search(String startDate, String endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        // Both strings are read as yyyy-MM-dd; if end parses to a day before start, a toast is
        // shown and no request is sent. Equal dates pass.
        long start = DateUtils.parseToMillis(startDate, "yyyy-MM-dd");
        long end = DateUtils.parseToMillis(endDate, "yyyy-MM-dd");
        if (end < start) {
            ToastUtils.show("结束日期不能小于开始日期");
            return;
        }
        // The shop name from the session is passed in the storeId slot.
        new ReportRefreshTask(startDate, endDate, SessionManager.getShopName()).execute();
    }

    @Override
    protected void refresh() {
        // Pull-to-refresh uses the silent variant, so no loading view is shown.
        new ReportSilentRefreshTask(this.startDate, this.endDate, SessionManager.getShopName()).execute();
    }

    @Override
    protected void loadMore() {
        new ReportLoadMoreTask(this.startDate, this.endDate, SessionManager.getShopName()).execute();
    }

    /**
     * Keeps its own copies of the range, so a later search does not change a request already
     * built.
     */
    private class ReportRefreshTask extends ApiCaller<ReportResponse> {

        private String startDate;
        private String endDate;
        private String storeId;

        public ReportRefreshTask(String startDate, String endDate, String storeId) {
            this.startDate = startDate;
            this.endDate = endDate;
            this.storeId = storeId;
        }

        @Override
        public void onStart() {
            super.onStart();
            // The loading view shown in onBeforeRequest is hidden once the answer has arrived.
            hideLoadingView();
        }

        @Override
        public void onBeforeRequest() {
            super.onBeforeRequest();
            showLoadingView();
        }

        @Override
        public void onSuccess(ReportResponse response) {
            super.onSuccess(response);
            // The first page replaces the whole list, dropping rows from earlier pages.
            setItems(response.getData());
            handlePageResponse(response);
        }

        @Override
        protected BaseRequest createRequest() {
            ReportRequest request = new ReportRequest(this.startDate, this.endDate, this.storeId);
            // Always the first page, which is what makes this a reset rather than an append.
            request.setPageIndex(getFirstPageIndex());
            return request;
        }


        @Override
        protected Activity getActivity() {
            return activity;
        }
    }

    /**
     * Same request and result handling as ReportRefreshTask, but it also finishes the refresh
     * indicator and skips the loading view.
     */
    private class ReportSilentRefreshTask extends ReportRefreshTask {

        public ReportSilentRefreshTask(String startDate, String endDate, String storeId) {
            super(startDate, endDate, storeId);
        }

        @Override
        public void onStart() {
            super.onStart();
            finishRefresh();
        }

        /**
         * Left empty so neither super nor showLoadingView runs before the request.
         */
        @Override
        public void onBeforeRequest() {

        }
    }

    /**
     * Loads the page after the current one and appends it, for the same range and shop.
     */
    private class ReportLoadMoreTask extends ApiCaller<ReportResponse> {

        private String startDate;
        private String endDate;
        private String storeId;

        public ReportLoadMoreTask(String startDate, String endDate, String storeId) {
            this.startDate = startDate;
            this.endDate = endDate;
            this.storeId = storeId;
        }

        @Override
        public void onStart() {
            super.onStart();
            finishLoadMore();
        }

        @Override
        public void onSuccess(ReportResponse response) {
            super.onSuccess(response);
            appendItems(response.getData());
            handlePageResponse(response);
        }

        @Override
        protected BaseRequest createRequest() {
            ReportRequest request = new ReportRequest(this.startDate, this.endDate, this.storeId);
            // The page number comes from the base class, which updates it in handlePageResponse.
            request.setPageIndex(getNextPageIndex());
            return request;
        }


        @Override
        protected Activity getActivity() {
            return activity;
        }
    }
}
