// Stand-in for the obfuscated helpers of the Kotlin runtime and display utilities this build calls.
package f.f.a.e.a;

import android.content.Context;

public final class l {
    /** A lazy value computed once, on the first getValue(). */
    public static <T> h.a<T> V(final h.i.a.a<T> initializer) {
        return new h.a<T>() {
            private T value;
            private boolean done;

            @Override
            public synchronized T getValue() {
                if (!done) {
                    value = initializer.a();
                    done = true;
                }
                return value;
            }
        };
    }

    /** The display's width in pixels. */
    public static int O(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
