// Stand-in for the Kotlin runtime's Function0, under the name this build gave it.
package h.i.a;

public interface a<R> {
    R a();
}
