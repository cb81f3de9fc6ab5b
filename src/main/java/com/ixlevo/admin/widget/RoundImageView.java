/*
 * Draws an ImageView with rounded corners. It renders the view into an offscreen bitmap, then
 * erases the four corner regions that lie outside elliptical arcs. initAttrs sets the X and Y
 * radii and both paints once, at construction. draw renders through super.draw, cuts the corners
 * with the DST_OUT paint, and copies the result onto the real canvas.
 */
package com.ixlevo.admin.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ixlevo.admin.R;

public class RoundImageView extends ImageView
{

    // 圆角半径X
    private int radiusX = 5;
    // 圆角半径Y
    private int radiusY = 5;
    private Paint paint;
    private Paint bitmapPaint;

    public RoundImageView(Context context)
    {
        super(context);
        initAttrs(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context mContext, AttributeSet attrs)
    {
        // Only the code path without attrs treats the default 5 as dp. With density 3.0 it becomes
        // 15 px, and the cast truncates, so density 1.5 gives 7 px.
        if (attrs != null)
        {
            // 读取属性值
            TypedArray array = mContext.obtainStyledAttributes(attrs, R.styleable.RoundAngleImageView);
            // roundWidth is the X radius and roundHeight the Y radius. A missing attribute keeps
            // the default 5 as raw pixels, unscaled.
            radiusX = array.getDimensionPixelSize(R.styleable.RoundAngleImageView_roundWidth, radiusX);
            radiusY = array.getDimensionPixelSize(R.styleable.RoundAngleImageView_roundHeight, radiusY);
            // A TypedArray must be recycled once its values are read.
            array.recycle();
        }
        else
        {
            // 将dp值转换成px
            float scale = mContext.getResources().getDisplayMetrics().density;
            radiusX = (int) (radiusX * scale);
            radiusY = (int) (radiusY * scale);
        }
        paint = new Paint();
        // Under DST_OUT only the paint's alpha matters; full opacity makes the covered pixels
        // fully transparent.
        paint.setColor(0xFFFFFFFF);
        paint.setAntiAlias(true);
        // DST_OUT：绘制的区域变为透明，用于裁掉四个角
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        bitmapPaint = new Paint();
        // A null xfermode means normal source-over drawing, so the transparent corners let
        // whatever lies behind the view show through.
        bitmapPaint.setXfermode(null);
    }

    private void drawTopLeft(Canvas canvas)
    {
        Path path = new Path();
        path.moveTo(0, radiusY);// 左下角
        path.lineTo(0, 0);// 左上角
        path.lineTo(radiusX, 0);// 顶部
        // With radiusX = radiusY = 10, the oval spans 0..20. Angle -90 is (10,0), the last point,
        // and sweeping -90 ends at (0,10). Only the sliver between the corner and the curve is
        // filled.
        RectF rectF = new RectF(0, 0, radiusX * 2, radiusY * 2);
        path.arcTo(rectF, -90, -90);
        path.close();
        canvas.drawPath(path, paint);
    }

    private void drawBottomLeft(Canvas canvas)
    {
        Path path = new Path();
        path.moveTo(0, getHeight() - radiusY);// 顶部位置
        path.lineTo(0, getHeight());// 左下角
        path.lineTo(radiusX, getHeight());// 底部
        // The arc starts at angle 90, which is (radiusX, height), the last point. It sweeps to
        // 180, which is (0, height - radiusY), where the path began.
        path.arcTo(new RectF(0, getHeight() - radiusY * 2, 0 + radiusX * 2, getHeight()), 90, 90);
        path.close();
        canvas.drawPath(path, paint);
    }

    private void drawBottomRight(Canvas canvas)
    {
        Path path = new Path();
        path.moveTo(getWidth() - radiusX, getHeight());// 底部位置
        path.lineTo(getWidth(), getHeight());// 右下角
        path.lineTo(getWidth(), getHeight() - radiusY);// 右部位置
        // The arc runs from angle 0 at (width, height - radiusY) to 90 at (width - radiusX,
        // height), tracing the curve back to the path's start.
        path.arcTo(new RectF(getWidth() - radiusX * 2, getHeight() - radiusY * 2, getWidth(), getHeight()), 0, 90);
        path.close();
        canvas.drawPath(path, paint);
    }

    private void drawTopRight(Canvas canvas)
    {
        Path path = new Path();
        path.moveTo(getWidth(), radiusY);// 右边的位置
        path.lineTo(getWidth(), 0);// 右上角
        path.lineTo(getWidth() - radiusX, 0);// 顶部
        // The arc runs from -90 at (width - radiusX, 0) to 0 at (width, radiusY), closing the
        // top-right sliver.
        path.arcTo(new RectF(getWidth() - radiusX * 2, 0, getWidth(), 0 + radiusY * 2), -90, 90);
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    public void draw(Canvas canvas)
    {
        // A fresh ARGB_8888 bitmap starts fully transparent, so erased corners stay clear.
        // createBitmap throws IllegalArgumentException unless width and height are both positive.
        Bitmap bitmap = Bitmap.createBitmap(this.getWidth(), this.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas mCanvas = new Canvas(bitmap);
        super.draw(mCanvas);
        // Each cut only lowers alpha under its own path, so the order of these four calls does not
        // change the result.
        drawTopLeft(mCanvas);
        drawTopRight(mCanvas);
        drawBottomLeft(mCanvas);
        drawBottomRight(mCanvas);
        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
        // The pixels are freed as soon as the result has been copied, because the bitmap is not
        // used again.
        bitmap.recycle();
    }
}
