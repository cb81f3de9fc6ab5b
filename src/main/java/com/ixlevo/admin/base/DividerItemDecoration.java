/*
 * Draws a thin translucent grey strip after each visible child of a RecyclerView, below it or to
 * its right, on top of the drawn items. getItemOffsets is not overridden, so no space is reserved
 * and the strip is painted over whatever lies there.
 */
package com.ixlevo.admin.base;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
  /**
   * Thickness in pixels, fixed at 2.
   */
  private int dividerSize;
  private int orientation;
  private Paint paint;

  public DividerItemDecoration() {
    // Orientation 0 draws horizontal lines below rows.
    this(0);
  }


  public DividerItemDecoration(int orientation) {
    this.orientation = orientation;
    dividerSize = 2;
    paint = new Paint();
    // Alpha 33 of 255 keeps the grey mostly transparent.
    paint.setARGB(33, 102, 102, 102);
  }

  @Override
  public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
    super.onDrawOver(c, parent, state);
    int left;
    int right;
    int top;
    int bottom;
    // 0 draws below each child and 1 to its right; any other value draws nothing. Example: a child
    // with bottom 120 and bottomMargin 4 gets a strip from y 124 to 126 across the padded width.
    if (this.orientation == 0) {
      left = parent.getPaddingLeft();
      right = parent.getWidth() - parent.getPaddingRight();

      int childCount = parent.getChildCount();

      for (int i = 0; i < childCount; i++) {
        View child = parent.getChildAt(i);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                .getLayoutParams();

        top = child.getBottom() + params.bottomMargin;
        bottom = top + dividerSize;
        c.drawRect(left, top, right, bottom, paint);
      }
    }

    if (this.orientation == 1) {
      top = parent.getPaddingTop();
      bottom = parent.getHeight() - parent.getPaddingBottom();
      int childCount = parent.getChildCount();

      for (int i = 0; i < childCount; i++) {
        View child = parent.getChildAt(i);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                .getLayoutParams();

        left = child.getRight() + params.rightMargin;
        right = left + dividerSize;
        c.drawRect(left, top, right, bottom, paint);
      }
    }
  }
}
