/*
 * Generic RecyclerView adapter that shows a list of T with an optional header at position 0 and an
 * optional footer at the end. getItemCount and getItemViewType derive positions from whether
 * headerView and footerView are set. createCacheHolder builds the matching holder, and
 * onBindViewHolder maps an adapter position back to a data index, attaches click listeners and
 * hands the row to the subclass's bindItem. Grid and staggered layouts are adjusted so header and
 * footer rows span the full width.
 */
package com.ixlevo.admin.base;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.common.collect.Lists;

import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  protected OnItemClickListener<T> itemClickListener;
  protected OnItemLongClickListener<T> itemLongClickListener;
  protected View headerView;
  protected View footerView;
  /**
   * Kept from createCacheHolder so subclasses can reach the footer row after it is created.
   */
  protected BaseRecyclerAdapter<T>.FooterViewHolder footerHolder;
  protected Activity activity;
  protected LayoutInflater inflater;
  protected int layoutRes;
  protected List<T> data;
  /**
   * Points at the holder of the row most recently created or bound; each create and bind
   * overwrites it.
   */
  protected ViewCacheHolder currentHolder;
  /**
   * The three view type values must stay distinct, since getItemViewType, createCacheHolder and
   * the span lookup compare against them.
   */
  private int viewTypeNormal = 0;
  private int viewTypeHeader = 1;
  private int viewTypeFooter = 2;

  public BaseRecyclerAdapter(Activity activity, int layoutRes) {
    this.layoutRes = layoutRes;
    this.activity = activity;
    data = Lists.newArrayList();
    inflater = LayoutInflater.from(activity);
  }

  /**
   * 设置HeaderView
   */
  protected void setHeaderView(View headerView) {
    if (headerView == null)
      return;
    this.headerView = headerView;
    // Lets the list shift existing rows down by one to make room for the header.
    notifyItemInserted(0);
  }

  /**
   * Only hides the view; the footer still counts in getItemCount and keeps its slot.
   */
  protected void hideFooter() {
    if (footerView == null) return;
    footerView.setVisibility(View.GONE);
  }

  private void bindListeners(final View view, final int position, final T data) {
    // Both listeners are set on every bind; a tap or long press with no listener set does nothing.
    view.setOnClickListener(v -> {
      if (itemClickListener != null) itemClickListener.onItemClick(position, data);
    });
    view.setOnLongClickListener(v -> itemLongClickListener != null && itemLongClickListener.onItemLongClick(position, data));
  }

  public void setOnItemClickListener(OnItemClickListener<T> itemClickListener) {
    this.itemClickListener = itemClickListener;
  }

  public void setOnItemLongClickListener(OnItemLongClickListener<T> itemLongClickListener) {
    this.itemLongClickListener = itemLongClickListener;
  }

  @Override
  public int getItemCount() {
    // Example: 5 data items with both header and footer give 7 positions, 0 for the header and 6
    // for the footer.
    int dataCount = data.size();
    if (headerView != null)
      dataCount += 1;
    if (footerView != null)
      dataCount += 1;
    return dataCount;
  }

  @Override
  public int getItemViewType(int position) {
    if (headerView != null && position == 0) {
      return viewTypeHeader;
    }
    // With header and footer but no data, the count is 2: position 0 is the header and position 1
    // the footer.
    if (footerView != null && position == (getItemCount() - 1)) {
      return viewTypeFooter;
    } else {
      return viewTypeNormal;
    }
  }

  // Create new views (invoked by the layout manager)
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // create a new view
    return createCacheHolder(parent, viewType);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Header and footer rows keep the views they were created with; only data rows are bound.
    if (getItemViewType(position) == viewTypeHeader) {
      return;
    }
    if (getItemViewType(position) == viewTypeFooter) {
      return;
    } else {
      // currentHolder is the holder being bound, so setText and findView in subclasses act on this
      // row during bindItem.
      currentHolder = (ViewCacheHolder) holder;
      T realData;
      // With a header every data row sits one place later, so adapter position 3 reads
      // data.get(2).
      if (headerView != null)
        realData = data.get(position - 1);
      else
        realData = data.get(position);

      // Listeners receive the adapter position, not the data index, so with a header the first
      // data row reports 1.
      bindListeners(holder.itemView, position, realData);
      bindItem(position, realData);
    }
  }

  protected abstract void bindItem(int position, T data);

  @Override
  public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    super.onAttachedToRecyclerView(recyclerView);
    RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
    if (manager instanceof GridLayoutManager) {
      final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
      gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
          // With a span count of 3, header and footer return 3 and fill a whole row, while each
          // data item takes 1.
          return (BaseRecyclerAdapter.this.getItemViewType(position) == viewTypeHeader
                  || BaseRecyclerAdapter.this.getItemViewType(position) == viewTypeFooter) ? gridLayoutManager
                  .getSpanCount() : 1;
        }
      });
    }
  }

  /**
   * Copies into the existing list instead of keeping the caller's list and sends no change
   * notification, so the caller refreshes the adapter afterwards; a null list throws
   * NullPointerException from addAll.
   */
  public void setData(List<T> data) {
    this.data.clear();
    this.data.addAll(data);
  }

  public ViewCacheHolder createCacheHolder(final ViewGroup parent, int viewType) {
    if (headerView != null && viewType == viewTypeHeader) {
      return new HeaderViewHolder(headerView);
    }
    if (footerView != null && viewType == viewTypeFooter) {
      footerHolder = new FooterViewHolder(footerView);
      return footerHolder;
    }

    // Inflated with attachToRoot false so the RecyclerView supplies the layout params when it adds
    // the row.
    currentHolder = new ViewCacheHolder(inflater.inflate(layoutRes, parent, false));
    return currentHolder;
  }

  @Override
  public void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
    super.onViewAttachedToWindow(viewHolder);
    ViewGroup.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams();
    if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
      // Applies to whatever sits at layout position 0, header or not, so the first row fills the
      // width of a staggered grid.
      if (viewHolder.getLayoutPosition() == 0) {
        ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
      }
    }
  }

  public interface OnItemClickListener<T> {
    void onItemClick(int position, T data);
  }

  public interface OnItemLongClickListener<T> {
    /**
     * The returned value is passed back from the view's long click listener; true consumes the
     * press.
     */
    boolean onItemLongClick(int position, T data);
  }

  public class HeaderViewHolder extends ViewCacheHolder {
    public HeaderViewHolder(View itemView) {
      super(itemView);
    }
  }

  public class FooterViewHolder extends ViewCacheHolder {
    public FooterViewHolder(View itemView) {
      super(itemView);
    }
  }
}
