// Stand-in for the publisher SDK's splash skip flag.
package lib.leyun.ads.data;

import java.util.concurrent.atomic.AtomicBoolean;

public class SplashSkipState {
    public final AtomicBoolean skipNext = new AtomicBoolean(false);
}
