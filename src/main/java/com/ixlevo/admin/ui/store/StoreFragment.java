/*
 * Paged store list that loads its first page when its view is created, then refreshes and loads
 * more through ApiCaller tasks started by the paging base class. Refresh tasks ask for the first
 * page and replace the list; the load-more task asks for the next page and appends. Each result
 * goes to handlePageResponse so the base class can track paging. Request values are read from
 * SessionManager when each request is built.
 */
package com.ixlevo.admin.ui.store;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.ixlevo.admin.base.BaseRecyclerAdapter;
import com.ixlevo.admin.base.PageItemListFragment;
import com.ixlevo.admin.model.entity.Store;
import com.ixlevo.admin.model.request.BaseRequest;
import com.ixlevo.admin.model.request.store.StoreRequest;
import com.ixlevo.admin.model.response.store.StoreResponse;
import com.ixlevo.admin.network.ApiCaller;
import com.ixlevo.admin.network.SessionManager;

import java.util.List;

public class StoreFragment extends PageItemListFragment<Store> {

    public static StoreFragment newInstance() {
        Bundle args = new Bundle();
        StoreFragment fragment = new StoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseRecyclerAdapter<Store> createAdapter(List<Store> items) {
        // The items argument is ignored; rows arrive through setItems and appendItems.
        return new StoreItemAdapter(activity);
    }

    @Override
    protected void refresh() {
        // Pull-to-refresh uses the silent variant, which does not show the loading view before
        // the request.
        new StoreSilentRefreshTask().execute();
    }

    @Override
    protected void loadMore() {
        new StoreLoadMoreTask().execute();
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load starts only after the base class has set up the view and adapter.
        new StoreRefreshTask().execute();
    }

    private class StoreRefreshTask extends ApiCaller<StoreResponse> {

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
        public void onSuccess(StoreResponse response) {
            super.onSuccess(response);
            // The first page replaces the list, so rows from earlier pages are dropped.
            setItems(response.getData());
            handlePageResponse(response);
        }

        @Override
        protected BaseRequest createRequest() {
            // This request is built from the role name and the shop name.
            StoreRequest request = new StoreRequest(SessionManager.getRoleName(),SessionManager.getShopName());
            request.setPageIndex(getFirstPageIndex());
            return request;
        }


        @Override
        protected Activity getActivity() {
            return activity;
        }
    }
    /**
     * Same request and result handling as StoreRefreshTask, but it also finishes the refresh
     * indicator and keeps showLoadingView from running.
     */
    private class StoreSilentRefreshTask extends StoreRefreshTask {

        @Override
        public void onStart() {
            super.onStart();
            finishRefresh();
        }

        @Override
        public void onBeforeRequest() {
            //do nothing
        }
    }
    private class StoreLoadMoreTask extends ApiCaller<StoreResponse> {

        @Override
        public void onStart() {
            super.onStart();
            finishLoadMore();
        }

        @Override
        public void onSuccess(StoreResponse response) {
            super.onSuccess(response);
            // Appends the next page to the rows already shown.
            appendItems(response.getData());
            handlePageResponse(response);
        }

        @Override
        public void onBeforeRequest() {
            super.onBeforeRequest();
        }

        @Override
        protected BaseRequest createRequest() {
            StoreRequest request = new StoreRequest(SessionManager.getRoleName(), SessionManager.getShopName());
            request.setPageIndex(getNextPageIndex());
            return request;
        }


        @Override
        protected Activity getActivity() {
            return activity;
        }
    }
}
