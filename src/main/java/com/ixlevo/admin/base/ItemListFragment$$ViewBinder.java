package com.ixlevo.admin.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixlevo.admin.R;

/**
 * Binds ItemListFragment's recyclerView. Subclass binders extend this one: they call super.bind,
 * which returns the holder made by createHolder, and override createHolder to return their own
 * holder class.
 */
public class ItemListFragment$$ViewBinder<T extends ItemListFragment> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ViewHolder<T> holder = createHolder(target);
    View view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    return holder;
  }

  protected ViewHolder<T> createHolder(T target) {
    return new ViewHolder<>(target);
  }

  /**
   * unbind clears the bindings once through unbind(T); a subclass holder overrides unbind(T),
   * calling super, to clear its own.
   */
  protected static class ViewHolder<T extends ItemListFragment> implements Unbinder {
    private T target;

    protected ViewHolder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.recyclerView = null;
    }
  }
}
