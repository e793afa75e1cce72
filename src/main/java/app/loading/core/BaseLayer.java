/*
 * Holds the common state of a drawable layer: its context, a RectF for its bounds and a Paint. The
 * RectF and the Paint are reached through getValue on holders built from RectFFactory and
 * PaintFactory. LayerView sets the bounds whenever its size changes, and subclasses draw inside
 * them.
 */
package app.loading.core;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.RectF;

import h.i.b.c_2;

public abstract class BaseLayer implements Layer {
    public final h.a boundsLazy;
    public final h.a paintLazy;
    public final Context context;

    public BaseLayer(final Context context) {
        c_2.d(context, "mContext");
        this.context = context;
        boundsLazy = f.f.a.e.a.l.V(RectFFactory.INSTANCE);
        paintLazy = f.f.a.e.a.l.V(PaintFactory.INSTANCE);
    }

    public RectF bounds() {
        return (RectF) boundsLazy.getValue();
    }

    public void setColor(final int color) {
        c_2.d(this, "this");
        ((Paint)paintLazy.getValue()).setColor(color);
    }

    /**
     * The default zOrder is 0; LayerOrder sorts by it, and the layer set keeps only one layer per
     * value.
     */
    public int zOrder() {
        c_2.d(this, "this");
        return 0;
    }
}
