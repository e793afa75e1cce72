// Stand-in for the publisher SDK's cache filter: accepts the keys that are not in its list.
package lib.leyun.ads.manager;

import java.util.List;
import java.util.function.Predicate;

public class CacheFilter implements Predicate<Object> {
    private final List<?> excluded;

    public CacheFilter(List<?> excluded) {
        this.excluded = excluded;
    }

    @Override
    public boolean test(Object key) {
        return !excluded.contains(key);
    }
}
