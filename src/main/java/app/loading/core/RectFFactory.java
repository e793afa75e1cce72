/*
 * Builds the RectF that holds a layer's bounds: each call to a() returns a new empty rectangle,
 * which LayerView's onSizeChanged later fills in.
 */
package app.loading.core;

import android.graphics.RectF;

import h.i.b.d_2;

public final class RectFFactory extends d_2 implements h.i.a.a<RectF>
{
    public static final RectFFactory INSTANCE;

    public RectFFactory() {
        super(0);
    }
    
    @Override
    public RectF a() {
        return new RectF();
    }
    
    static {
        INSTANCE = new RectFFactory();
    }
}
