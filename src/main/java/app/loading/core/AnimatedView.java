/*
 * Adds ownership of an animator to LayerView. A subclass stores its running ValueAnimator through
 * setMValueAnimator. Detaching the view from its window cancels and ends that animator, so an
 * infinitely repeating one stops driving a view that is no longer shown.
 */
package app.loading.core;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

/**
 * Base animator view
 */

public abstract class AnimatedView<E extends BaseLayer> extends LayerView<E> {

    public ValueAnimator mValueAnimator;

    public AnimatedView() {
        // Mask 7 drops both the context and the style attribute, so the parent receives null and
        // 0.
        this(null, null, 0, 7);
    }

    // defaultsMask is a default-argument mask: bit 1 drops the context, bit 4 the style attribute
    public AnimatedView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defaultsMask) {
        super((defaultsMask & 0x1) != 0x0 ? null : context, null, (defaultsMask & 0x4) != 0x0 ? 0 : defStyleAttr);
    }

    public final ValueAnimator getMValueAnimator() {
        return this.mValueAnimator;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mValueAnimator != null) {
            this.clearAnimation();
            mValueAnimator.cancel();
            mValueAnimator.end();
            mValueAnimator.getRepeatMode();
        }
    }

    public final void setMValueAnimator(final ValueAnimator mValueAnimator) {
        this.mValueAnimator = mValueAnimator;
    }
}
