// Stand-in for the Kotlin runtime's Lazy, under the name this build gave it.
package h;

public interface a<T> {
    T getValue();
}
