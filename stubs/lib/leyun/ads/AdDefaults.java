// Stand-in for the publisher SDK's ad defaults: the delay before the ads' set-up, in ms.
package lib.leyun.ads;

import lib.leyun.base.model.Range;

public final class AdDefaults {
    public static final Range initDelayRange = new Range(1000, 3000);
}
