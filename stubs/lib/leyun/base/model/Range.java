// Stand-in for the publisher SDK's range of whole numbers.
package lib.leyun.base.model;

public class Range {
    public final long min;
    public final long max;

    public Range(long min, long max) {
        this.min = min;
        this.max = max;
    }
}
