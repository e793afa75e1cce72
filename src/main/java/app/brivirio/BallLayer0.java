/*
 * Draws the ball with no extra rotation offset, so at a shared rotation of 0 it sits upper-left of
 * centre; zOrder 1 makes it the first ball drawn.
 */
package app.brivirio;

import android.content.Context;
import android.graphics.Canvas;

import h.i.b.c_2;

public final class BallLayer0 extends BaseBallLayer {
    public BallLayer0(Context context) {
        super(context);
        c_2.d(context, "context");
    }

    @Override
    public void draw(final Canvas canvas) {
        c_2.d(canvas, "canvas");
        matrix.reset();
        matrix.postRotate(this.rotation, this.bounds().centerX(), this.bounds().centerY());
        // Saving and restoring keeps this rotation from carrying over to the layers drawn after
        // it.
        canvas.save();
        canvas.concat(matrix);
        super.draw(canvas);
        canvas.restore();
    }

    @Override
    public int zOrder() {
        return 1;
    }
}
