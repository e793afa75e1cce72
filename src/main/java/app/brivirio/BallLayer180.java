/*
 * Draws the ball turned 180 degrees past the shared rotation: with 200×200 bounds the base circle
 * at (50,50) maps around (100,100) to (150,150), the lower-right spot.
 */
package app.brivirio;

import android.content.Context;
import android.graphics.Canvas;

import h.i.b.c_2;

public final class BallLayer180 extends BaseBallLayer {
    public BallLayer180(Context context) {
        super(context);
        c_2.d(context, "context");
    }

    @Override
    public void draw(Canvas canvas) {
        c_2.d(canvas, "canvas");
        matrix.reset();
        matrix.postRotate(this.rotation + 180.0f, this.bounds().centerX(), this.bounds().centerY());
        canvas.save();
        canvas.concat(matrix);
        super.draw(canvas);
        canvas.restore();
    }

    @Override
    public int zOrder() {
        // Drawn third, after the layers with zOrder 1 and 2.
        return 3;
    }
}
