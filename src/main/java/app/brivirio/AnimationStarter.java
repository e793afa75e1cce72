/*
 * Restarts the ball animation of a BriviRioLoadView, which posts this runnable from its
 * constructor so it runs later from the view's message queue. Any animator the view already holds
 * is cancelled and ended first. A new ValueAnimator then sweeps 0 to 1 over one second, reverses
 * and repeats forever with linear timing. Each frame goes through UpdateListener to an
 * AnimationUpdater built for the view, and AnimatorCallbacks receives six callbacks that ignore
 * the animator. The new animator is stored back on the view, so a later run or
 * onDetachedFromWindow can stop it.
 */
package app.brivirio;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import app.loading.core.AnimatorCallbacks;
import app.loading.core.OnAnimCancel;
import app.loading.core.OnAnimEnd;
import app.loading.core.OnAnimPause;
import app.loading.core.OnAnimRepeat;
import app.loading.core.OnAnimResume;
import app.loading.core.OnAnimStart;
import app.loading.core.UpdateListener;

import h.i.b.c_2;

public final class AnimationStarter implements Runnable {
    public final BriviRioLoadView view;

    public AnimationStarter(BriviRioLoadView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        c_2.d(view, "this$0");
        final AnimationUpdater animationUpdater = new AnimationUpdater(view);
        final LinearInterpolator linearInterpolator = new LinearInterpolator();
        final h.i.a.b_2<Animator, h.e_2> onAnimStart = OnAnimStart.INSTANCE;
        final h.i.a.b_2<Animator, h.e_2> onAnimEnd = OnAnimEnd.INSTANCE;
        final h.i.a.b_2<Animator, h.e_2> onAnimCancel = OnAnimCancel.INSTANCE;
        final h.i.a.b_2<Animator, h.e_2> onAnimRepeat = OnAnimRepeat.INSTANCE;
        final h.i.a.b_2<Animator, h.e_2> onAnimPause = OnAnimPause.INSTANCE;
        final h.i.a.b_2<Animator, h.e_2> onAnimResume = OnAnimResume.INSTANCE;
        c_2.d(linearInterpolator, "interpolator");
        c_2.d(animationUpdater, "onAnimationUpdate");
        c_2.d(onAnimStart, "onAnimStart");
        c_2.d(onAnimEnd, "onAnimEnd");
        c_2.d(onAnimCancel, "onAnimCancel");
        c_2.d(onAnimRepeat, "onAnimRepeat");
        c_2.d(onAnimPause, "onAnimPause");
        c_2.d(onAnimResume, "onAnimResume");
        // Stopping the previous animator before replacing it keeps two infinitely repeating
        // animators from both driving the same view.
        final ValueAnimator animator = view.getMValueAnimator();
        if (animator != null) {
            view.clearAnimation();
            animator.cancel();
            animator.end();
            animator.getRepeatMode();
        }
        final UpdateListener updateListener = new UpdateListener(animationUpdater);
        final AnimatorCallbacks animatorCallbacks = new AnimatorCallbacks(onAnimStart, onAnimEnd, onAnimCancel, onAnimRepeat, onAnimPause, onAnimResume);
        // With REVERSE and INFINITE the value runs 0→1 in the first second and 1→0 in the next,
        // alternating without end.
        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(new float[] { 0.0f, 1.0f });
        valueAnimator.setDuration(1000L);
        valueAnimator.setRepeatMode(ValueAnimator.REVERSE);
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.setInterpolator(linearInterpolator);
        valueAnimator.addUpdateListener(updateListener);
        valueAnimator.addListener(animatorCallbacks);
        valueAnimator.start();
        view.setMValueAnimator(valueAnimator);
    }
}
