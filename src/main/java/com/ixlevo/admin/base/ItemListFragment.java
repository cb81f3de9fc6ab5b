package com.ixlevo.admin.base;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.ixlevo.admin.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment showing a list of T in a RecyclerView (id recyclerView). The adapter is made in
 * onViewCreated from createAdapter, and a tap on a row calls onItemClick with its item.
 */
public abstract class ItemListFragment<T> extends BaseFragment {

  /**
   * Assigned by ItemListFragment$$ViewBinder.
   */
  @BindView(R.id.recyclerView)
  protected RecyclerView recyclerView;
  protected BaseRecyclerAdapter<T> adapter;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_item_list;
  }

  protected abstract BaseRecyclerAdapter<T> createAdapter(List<T> items);

  protected RecyclerView.LayoutManager createLayoutManager() {
    return new LinearLayoutManager(activity);
  }

  /**
   * No decoration by default; a null result adds none.
   */
  protected RecyclerView.ItemDecoration createItemDecoration() {
    return null;
  }

  protected void setupRecyclerView(RecyclerView recyclerView) {
    recyclerView.setLayoutManager(createLayoutManager());
    RecyclerView.ItemDecoration itemDecoration = createItemDecoration();
    if (itemDecoration != null) {
      recyclerView.addItemDecoration(itemDecoration);
    }
    recyclerView.setAdapter(adapter);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    adapter = createAdapter(new ArrayList<T>());
    adapter.setOnItemClickListener(this::onItemClick);
    setupRecyclerView(recyclerView);
  }

  /**
   * Replaces the rows with the items.
   */
  public void setItems(List<T> items) {
    adapter.setData(items);
    adapter.notifyDataSetChanged();
  }

  public void onItemClick(int position, T item) {
  }
}
