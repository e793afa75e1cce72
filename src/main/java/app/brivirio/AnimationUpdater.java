package app.brivirio;

import android.animation.ValueAnimator;

import h.i.b.c_2;
import h.i.b.d_2;

/**
 * Turns the four balls with each animation frame: the animated fraction is the share of a full
 * turn given to every layer's rotation.
 */
public final class AnimationUpdater extends d_2 implements h.i.a.b_2<ValueAnimator, h.e_2> {
    public final BriviRioLoadView view;

    public AnimationUpdater(BriviRioLoadView view) {
        super(1);
        this.view = view;
    }

    @Override
    public h.e_2 b(final ValueAnimator animator) {
        c_2.d(animator, "it");
        // The animated value must be a Float, so the animator has to be a float animator; another
        // value type fails this cast. A fraction of 0.25 gives 0.25 * 360 = 90 degrees.
        final float rotation = (Float) animator.getAnimatedValue() * 360.0f;
        // Every layer gets the same rotation.
        for (BaseBallLayer layer : view.getMLayersSet()) {
            layer.rotation = rotation;
        }
        // The new rotation is only drawn once the view is invalidated.
        view.invalidate();
        return h.e_2.a;
    }
}
