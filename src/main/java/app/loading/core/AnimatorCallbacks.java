/*
 * Adapts six separate single-argument callbacks into one Animator listener: each lifecycle method
 * calls b on the matching callback with the animator that fired. AnimationStarter builds one from
 * the six OnAnim singletons and attaches it with addListener.
 */
package app.loading.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import h.i.a.b_2;

public final class AnimatorCallbacks extends AnimatorListenerAdapter {

    public final b_2<Animator, h.e_2> onStart;
    public final b_2<Animator, h.e_2> onEnd;
    public final b_2<Animator, h.e_2> onCancel;
    public final b_2<Animator, h.e_2> onRepeat;
    public final b_2<Animator, h.e_2> onPause;
    public final b_2<Animator, h.e_2> onResume;

    /**
     * The casts drop the wildcard so that all fields share one type; every call below passes an
     * Animator, which a callback typed on any supertype of Animator accepts.
     */
    public AnimatorCallbacks(final b_2<? super Animator, h.e_2> onStart, final b_2<? super Animator, h.e_2> onEnd, final b_2<? super Animator, h.e_2> onCancel, final b_2<? super Animator, h.e_2> onRepeat, final b_2<? super Animator, h.e_2> onPause, final b_2<? super Animator, h.e_2> onResume) {
        this.onStart = (b_2<Animator, h.e_2>) onStart;
        this.onEnd = (b_2<Animator, h.e_2>) onEnd;
        this.onCancel = (b_2<Animator, h.e_2>) onCancel;
        this.onRepeat = (b_2<Animator, h.e_2>) onRepeat;
        this.onPause = (b_2<Animator, h.e_2>) onPause;
        this.onResume = (b_2<Animator, h.e_2>) onResume;
    }

    @Override
    public void onAnimationCancel(final Animator animator) {
        // Callbacks are not null-checked here; each must be non-null, or its event throws
        // NullPointerException when it fires.
        this.onCancel.b(animator);
    }

    @Override
    public void onAnimationEnd(final Animator animator) {
        this.onEnd.b(animator);
    }

    @Override
    public void onAnimationPause(final Animator animator) {
        this.onPause.b(animator);
    }

    @Override
    public void onAnimationRepeat(final Animator animator) {
        this.onRepeat.b(animator);
    }

    @Override
    public void onAnimationResume(final Animator animator) {
        this.onResume.b(animator);
    }

    @Override
    public void onAnimationStart(final Animator animator) {
        this.onStart.b(animator);
    }
}
