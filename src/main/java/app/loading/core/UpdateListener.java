/*
 * Adapts a single-argument callback to ValueAnimator's update listener: on every animation frame
 * it passes the animator to the callback's b, which AnimationStarter sets to an AnimationUpdater.
 */
package app.loading.core;

import android.animation.ValueAnimator;

import h.i.b.c_2;

public final class UpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final h.i.a.b_2<? super ValueAnimator, h.e_2> callback;

    public UpdateListener(h.i.a.b_2<? super ValueAnimator, h.e_2> callback) {
        this.callback = callback;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator it) {
        c_2.d(callback, "$onAnimationUpdate");
        c_2.c(it, "it");
        callback.b(it);
    }
}
