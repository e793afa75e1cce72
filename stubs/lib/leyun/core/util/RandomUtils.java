// Stand-in for the publisher SDK's random numbers.
package lib.leyun.core.util;

import java.util.concurrent.ThreadLocalRandom;

public final class RandomUtils {
    /** A number from min to max, both included. */
    public static long between(long min, long max) {
        return ThreadLocalRandom.current().nextLong(min, max + 1);
    }
}
