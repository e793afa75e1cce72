/*
 * Singleton cancel callback that AnimationStarter hands to AnimatorCallbacks; its b ignores the
 * animator and returns h.e_2.a, so a cancel triggers no extra work.
 */
package app.loading.core;

import android.animation.Animator;

import h.i.a.b_2;
import h.i.b.d_2;

public final class OnAnimCancel extends d_2 implements b_2<Animator, h.e_2>
{
    public static final OnAnimCancel INSTANCE;

    public OnAnimCancel() {
        super(1);
    }
    
    @Override
    public h.e_2 b(final Animator animator) {
        return h.e_2.a;
    }
    
    static {
        INSTANCE = new OnAnimCancel();
    }
}
