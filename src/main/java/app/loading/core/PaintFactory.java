/*
 * Builds the Paint that a layer draws with; BaseLayer passes INSTANCE when setting up paintLazy,
 * and every call to a() returns a new Paint, so no two calls share a colour.
 */
package app.loading.core;

import android.graphics.Paint;

import h.i.b.d_2;

public final class PaintFactory extends d_2 implements h.i.a.a<Paint> {
    public static final PaintFactory INSTANCE;

    public PaintFactory() {
        super(0);
    }

    @Override
    public final Paint a() {
        // Anti-aliased and dithered for smooth circle edges.
        return new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    }

    static {
        INSTANCE = new PaintFactory();
    }
}
