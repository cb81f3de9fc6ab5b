package com.ixlevo.admin.base;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.ixlevo.admin.R;
import com.ixlevo.admin.model.response.PageResponse;

import java.util.List;

/**
 * An ItemListFragment that loads its rows a page at a time. Pulling the list down (SwipeRefreshLayout
 * id refreshLayout) calls refresh(); scrolling to the end of the list calls loadMore() while the
 * last page loaded says pages remain. The subclass's tasks pass each answer to handlePageResponse.
 */
public abstract class PageItemListFragment<T> extends ItemListFragment<T> {

  /**
   * Assigned by PageItemListFragment$$ViewBinder.
   */
  @BindView(R.id.refreshLayout)
  protected SwipeRefreshLayout refreshLayout;
  /**
   * The page index of the last answer handled; 0 before the first.
   */
  private int pageIndex;
  /**
   * True while the last answer handled is not the last page.
   */
  private boolean pagesRemain;
  /**
   * True from a loadMore call until finishLoadMore, so one page is asked for at a time.
   */
  private boolean loadingMore;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_page_item_list;
  }

  /**
   * Loads the first page again and replaces the rows; called on pull to refresh.
   */
  protected abstract void refresh();

  /**
   * Loads the page getNextPageIndex and appends its rows; called at the end of the list.
   */
  protected abstract void loadMore();

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    refreshLayout.setOnRefreshListener(() -> refresh());
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The end of the list is in view when it cannot scroll down any further.
        if (pagesRemain && !loadingMore && !recyclerView.canScrollVertically(1)) {
          loadingMore = true;
          loadMore();
        }
      }
    });
  }

  /**
   * Records the page index of the answer and whether pages remain after it. isNextPage is true on
   * the last page, so pages remain while it is false.
   */
  public void handlePageResponse(PageResponse response) {
    pageIndex = response.getPageIndex();
    pagesRemain = !response.isNextPage();
  }

  public int getFirstPageIndex() {
    return 1;
  }

  public int getNextPageIndex() {
    return pageIndex + 1;
  }

  /**
   * Adds the items after the rows already shown.
   */
  public void appendItems(List<T> items) {
    adapter.data.addAll(items);
    adapter.notifyDataSetChanged();
  }

  /**
   * Shows the list's loading indicator, before a first-page request is sent.
   */
  public void showLoadingView() {
    refreshLayout.setRefreshing(true);
  }

  /**
   * Hides the loading indicator once the first page's answer has come.
   */
  public void hideLoadingView() {
    refreshLayout.setRefreshing(false);
  }

  /**
   * Stops the pull-to-refresh indicator once the refresh's answer has come.
   */
  public void finishRefresh() {
    refreshLayout.setRefreshing(false);
  }

  /**
   * Ends a load-more once its answer has come, so the end of the list may ask for the next page.
   */
  public void finishLoadMore() {
    loadingMore = false;
  }
}
