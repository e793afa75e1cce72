// Stand-in for the publisher SDK's optional value.
package lib.leyun.core.util;

import java.util.function.Predicate;

public class Holder<T> {
    public T value;

    public static <T> Holder<T> ofNullable(T value) {
        Holder<T> holder = new Holder<>();
        holder.value = value;
        return holder;
    }

    public Holder<T> filter(Predicate<? super T> predicate) {
        return ofNullable(value != null && predicate.test(value) ? value : null);
    }
}
