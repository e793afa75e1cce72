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
        // Flags 5 combine ANTI_ALIAS (1) and DITHER (4) for smooth circle edges.
        return new Paint(5);
    }

    static {
        INSTANCE = new PaintFactory();
    }
}
