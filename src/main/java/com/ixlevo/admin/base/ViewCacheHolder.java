/*
 * View holder that walks its item view once at construction and caches every descendant that has
 * an id, so getView lookups avoid repeated findViewById searches.
 */
package com.ixlevo.admin.base;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

public class ViewCacheHolder extends RecyclerView.ViewHolder {

  private SparseArray<View> views;
  public View rootView;


  public ViewCacheHolder(View itemView) {
    super(itemView);
    views = new SparseArray<>();
    rootView = itemView;
    // The root view is stored under View.NO_ID, so getView(View.NO_ID) returns the item view.
    views.put(View.NO_ID, itemView);
    // A ViewGroup root's own id is not cached, only its descendants'; a lone non-group view is
    // cached under its id.
    if (itemView instanceof ViewGroup) {
      cacheChildViews((ViewGroup) itemView);
    } else {
      int id = itemView.getId();
      if (id != View.NO_ID && views.indexOfKey(id) < 0) {
        views.put(id, itemView);
      }
    }
  }

  public void cacheChildViews(ViewGroup parentView) {
    int count = parentView.getChildCount();
    for (int i = 0; i < count; i++) {
      View view = parentView.getChildAt(i);
      int id = view.getId();
      // When an id repeats, the first view found depth-first keeps it; views added after
      // construction are not cached.
      if (id != View.NO_ID && views.indexOfKey(id) < 0) {
        views.put(id, view);
      }
      if (view instanceof ViewGroup) {
        cacheChildViews((ViewGroup) view);
      }
    }
  }

  @SuppressWarnings("unchecked")
  protected <V> V getView(int id) {
    return (V) views.get(id);
  }
}
