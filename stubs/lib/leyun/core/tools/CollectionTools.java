// Stand-in for the publisher SDK's collection tools.
package lib.leyun.core.tools;

import java.util.Collection;
import java.util.function.Predicate;

public final class CollectionTools {
    public static boolean isValid(Object value) {
        return value != null;
    }

    /** Keeps the items that the predicate accepts. */
    public static <T> void filter(Collection<T> items, Predicate<? super T> keep) {
        items.removeIf(item -> !keep.test(item));
    }
}
