/*
 * Base for the four ball layers: draws one filled circle up and to the left of the bounds' centre,
 * placed by centerRatio and sized by ballRatio, with the layer's paint. Subclasses rotate the
 * canvas about the centre before calling this draw. The shared rotation plus each subclass's fixed
 * offset decides where the ball lands.
 */
package app.brivirio;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import app.loading.core.BaseLayer;

import h.i.b.c_2;

public abstract class BaseBallLayer extends BaseLayer {
    public final Matrix matrix;
    public float rotation;
    public float ballRatio;
    public float centerRatio;

    public BaseBallLayer(Context context) {
        super(context);
        this.ballRatio = 0.2f;
        this.centerRatio = 0.5f;
        this.matrix = new Matrix();
        c_2.d(context, "context");
    }

    @Override
    public void draw(final Canvas canvas) {
        c_2.d(canvas, "canvas");
        // With 200×200 bounds at the origin and the defaults, offset = 100 × 0.5 = 50, so the
        // centre is (50,50) and radius = 100 × 0.2 = 20; the radius follows the width only.
        final float offsetX = bounds().width() / 2.0f * this.centerRatio;
        final float offsetY = bounds().height() / 2.0f * this.centerRatio;
        final float centerX = bounds().centerX() - offsetX;
        final float centerY = bounds().centerY() - offsetY;
        final float radius = bounds().width() / 2.0f * this.ballRatio;
        final Paint paint = (Paint) this.paintLazy.getValue();
        canvas.drawCircle(centerX, centerY, radius, paint);
    }
}
