/*
 * A View that draws a sorted set of layers added through getMLayersSet. Every size change resets
 * each layer's bounds to the padded content area, and onDraw asks each layer to draw in ascending
 * zOrder. onMeasure keeps the view square by copying an exact side onto a loose one.
 */
package app.loading.core;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import h.i.b.c_2;

import java.util.Iterator;
import java.util.TreeSet;

public abstract class LayerView<E extends BaseLayer> extends View {
    public final h.a layersLazy;

    public LayerView() {
        super(null, null, 0);
        layersLazy = f.f.a.e.a.l.V(LayerSetFactory.INSTANCE);
    }

    public LayerView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        layersLazy = f.f.a.e.a.l.V(LayerSetFactory.INSTANCE);
    }

    public final TreeSet<E> getMLayersSet() {
        return (TreeSet<E>) layersLazy.getValue();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        final Iterator<E> iterator = getMLayersSet().iterator();
        while (iterator.hasNext()) {
            iterator.next().getClass();
        }
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // A null canvas draws nothing; TreeSet iteration runs in ascending zOrder, so later layers
        // paint over earlier ones.
        if (canvas != null) {
            final Iterator<E> iterator = getMLayersSet().iterator();
            while (iterator.hasNext()) {
                iterator.next().draw(canvas);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // The view is kept square: a side left loose copies the exact one.
        if (widthMode != MeasureSpec.EXACTLY || heightMode != MeasureSpec.EXACTLY) {
            // Width EXACTLY 300 with height AT_MOST 500 gives 300×300; height EXACTLY 240 with
            // width UNSPECIFIED gives 240×240; the size carried by a non-exact spec is ignored.
            if (widthMode != MeasureSpec.EXACTLY) {
                if (heightMode == MeasureSpec.EXACTLY) {
                    width = height;
                } else {
                    final Context context = this.getContext();
                    c_2.c(context, "context");
                    // With no exact side, both sides become half the value l.O returns for the
                    // context, truncated to an int.
                    width = (int) (f.f.a.e.a.l.O(context) * 0.5f);
                    height = width;
                }
            } else {
                height = width;
            }
        }
        this.setMeasuredDimension(width, height);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldWidth, int oldHeight) {
        super.onSizeChanged(w, h, oldWidth, oldHeight);
        final Iterator<E> iterator = getMLayersSet().iterator();
        while (iterator.hasNext()) {
            final BaseLayer baseLayer = iterator.next();
            // A 200×200 view with 10-pixel padding on every side gives each layer bounds of
            // (10,10,190,190).
            final float top = getPaddingTop();
            final float left = getPaddingLeft();
            final float bottom = getPaddingBottom();
            final float right = getPaddingRight();
            baseLayer.bounds().set(left, top, w - right, h - bottom);
        }
    }
}
