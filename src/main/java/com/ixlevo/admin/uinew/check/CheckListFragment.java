/*
 * Lists the stock checks of the session's shop in a paged view, filtered by the trimmed search
 * text, and opens the detail screen for a tapped check. PageLoadListTask loads the first page
 * behind a full-screen loading view and replaces the items. LoadListTask fetches the next page and
 * appends it. ReloadListTask reuses the first-page request for pull-to-refresh and search,
 * skipping the loading view and ending the refresh instead. Every task reads mInput when it builds
 * its request, so the filter follows the current text.
 */
package com.ixlevo.admin.uinew.check;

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
import com.ixlevo.admin.model.entity.Check;
import com.ixlevo.admin.model.request.BaseRequest;
import com.ixlevo.admin.model.request.check.CheckListRequest;
import com.ixlevo.admin.model.response.check.CheckListResponse;
import com.ixlevo.admin.network.ApiCaller;
import com.ixlevo.admin.network.SessionManager;

import java.util.List;

public class CheckListFragment extends PageItemListFragment<Check> {


    @BindView(R.id.input)
    EditText mInput;

    public static CheckListFragment newInstance() {
        Bundle args = new Bundle();
        CheckListFragment fragment = new CheckListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnEditorAction(R.id.input)
    public boolean OnEditAction(TextView v, int actionId, KeyEvent event) {
        // Any editor action, whatever its actionId, reruns the first-page query with the current
        // input; returning false does not consume the event.
        new ReloadListTask().execute();
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_check;
    }

    @Override
    protected BaseRecyclerAdapter<Check> createAdapter(List<Check> list) {
        return new CheckItemAdapter(activity);
    }

    @Override
    public void onItemClick(int position, Check po) {
        super.onItemClick(position, po);
      // The whole tapped Check goes into the intent, and the detail screen takes its id and number
      // from it.
      startActivity( CheckDetailActivity.newIntent(activity,po));
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new DividerItemDecoration();
    }

    @Override
    protected void refresh() {
        new ReloadListTask().execute();
    }

    @Override
    protected void loadMore() {
        new LoadListTask().execute();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The first page is requested as soon as the view exists, and its request reads the bound
        // mInput.
        new PageLoadListTask().execute();


    }


    private class PageLoadListTask extends ApiCaller<CheckListResponse> {

        @Override
        public void onStart() {
            super.onStart();

            hideLoadingView();
        }

        @Override
        public void onSuccess(CheckListResponse response) {
            super.onSuccess(response);

            // setItems replaces the whole list, unlike appendItems in LoadListTask; the response
            // then goes to the base class's paging handling.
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
            // The request carries the session's shop id and name plus the trimmed search text,
            // starting from the base class's first page index.
            CheckListRequest request = new CheckListRequest(SessionManager.getShopId(), SessionManager.getShopName(), mInput.getText().toString().trim());
            request.setPageIndex(getFirstPageIndex());
            return request;
        }

        @Override
        protected Activity getActivity() {
            return activity;
        }

    }

    private class LoadListTask extends ApiCaller<CheckListResponse> {

        @Override
        public void onStart() {
            super.onStart();

            // Only the load-more indicator is ended, since this task never shows the full-screen
            // loading view.
            finishLoadMore();
        }

        @Override
        public void onSuccess(CheckListResponse response) {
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
            CheckListRequest request = new CheckListRequest(SessionManager.getShopId(), SessionManager.getShopName(), mInput.getText().toString().trim());
            // Same shop and filter fields as the first page, re-read from the input on each call,
            // with the page index taken from the base class's getNextPageIndex.
            request.setPageIndex(getNextPageIndex());
            return request;
        }

        @Override
        protected Activity getActivity() {
            return activity;
        }

    }

    /**
     * Inherits the first-page request and setItems, but its empty onBeforeRequest skips both super
     * and showLoadingView. Its onStart also ends the pull-to-refresh indicator after hiding the
     * loading view.
     */
    private class ReloadListTask extends PageLoadListTask {

        @Override
        public void onStart() {
            super.onStart();

            finishRefresh();
        }

        @Override
        public void onBeforeRequest() {
        }

    }


}
