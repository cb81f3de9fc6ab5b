/*
 * Pages through one result category of a stock check, the category being an int type given in the
 * fragment arguments. onViewCreated copies the check id and type into fields and starts
 * PageLoadResultTask for the first page. refresh and loadMore reuse those fields to start
 * ReloadResultTask and LoadResultTask. Each task keeps its own copy of the id and type and builds
 * a CheckResultRequest from them; first-page tasks replace the items and the next-page task
 * appends them.
 */
package com.ixlevo.admin.uinew.check;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.ixlevo.admin.base.BaseRecyclerAdapter;
import com.ixlevo.admin.base.PageItemListFragment;
import com.ixlevo.admin.model.entity.CommonGoodsResult;
import com.ixlevo.admin.model.request.BaseRequest;
import com.ixlevo.admin.model.request.check.CheckResultRequest;
import com.ixlevo.admin.model.response.check.CheckResultResponse;
import com.ixlevo.admin.network.ApiCaller;

import java.util.List;

public class CheckResultFragment extends PageItemListFragment<CommonGoodsResult> {

    private String checkId;
    private int resultType;

    /**
     * The type is stored under "type" and the id under "checkId", the keys onViewCreated reads
     * back; CheckDetailActivity passes one CheckType value per tab.
     */
    public static CheckResultFragment newInstance(String checkId, int checkType) {
        Bundle args = new Bundle();
        args.putInt("type", checkType);
        args.putString("checkId", checkId);
        CheckResultFragment fragment = new CheckResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The fields are filled only here, so refresh and loadMore depend on onViewCreated having
        // run first.
        resultType = getArguments().getInt("type");
        checkId = getArguments().getString("checkId");
        new PageLoadResultTask(checkId, resultType).execute();
    }

    @Override
    protected BaseRecyclerAdapter<CommonGoodsResult> createAdapter(List<CommonGoodsResult> list) {
        return new GoodsItemAdapter(activity);
    }

    @Override
    protected void refresh() {
        new ReloadResultTask(checkId, resultType).execute();
    }

    @Override
    protected void loadMore() {
        new LoadResultTask(checkId, resultType).execute();
    }

    private class LoadResultTask extends ApiCaller<CheckResultResponse> {

        private String checkId;
        private int resultType;

        public LoadResultTask(String checkId, int resultType) {
            this.checkId = checkId;
            this.resultType = resultType;
        }

        @Override
        public void onStart() {
            super.onStart();

            // Ends only the load-more indicator, because further pages never show the full-screen
            // loading view.
            finishLoadMore();
        }

        @Override
        public void onSuccess(CheckResultResponse response) {
            super.onSuccess(response);

            appendItems(response.getData());
            handlePageResponse(response);
        }

        @Override
        public void onBeforeRequest() {
            super.onBeforeRequest();
        }

        @Override
        protected BaseRequest createRequest() {
            CheckResultRequest request = new CheckResultRequest(checkId, resultType);
            // Same id and type as the first page, with the base class's next page index; onSuccess
            // appends the results.
            request.setPageIndex(getNextPageIndex());

            return request;
        }

        @Override
        protected Activity getActivity() {
            return activity;
        }

    }

    /**
     * Pull-to-refresh variant of the first-page load: its empty onBeforeRequest bypasses
     * showLoadingView, and its onStart also ends the refresh indicator.
     */
    private class ReloadResultTask extends PageLoadResultTask {

        public ReloadResultTask(String checkId, int resultType) {
            super(checkId, resultType);
        }

        @Override
        public void onStart() {
            super.onStart();

            finishRefresh();
        }

        @Override
        public void onBeforeRequest() {
        }

    }

    private class PageLoadResultTask extends ApiCaller<CheckResultResponse> {

        private String checkId;
        private int resultType;

        public PageLoadResultTask(String checkId, int resultType) {
            this.checkId = checkId;
            this.resultType = resultType;
        }

        @Override
        public void onStart() {
            super.onStart();

            hideLoadingView();
        }

        @Override
        public void onSuccess(CheckResultResponse response) {
            super.onSuccess(response);
            // setItems replaces whatever was listed, so both the first load and a refresh start
            // the list over instead of extending it.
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
            CheckResultRequest request = new CheckResultRequest(checkId, resultType);
            request.setPageIndex(getFirstPageIndex());
            return request;
        }

        @Override
        protected Activity getActivity() {
            return activity;
        }

    }
}
