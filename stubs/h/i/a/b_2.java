// Stand-in for the Kotlin runtime's Function1, under the name this build gave it.
package h.i.a;

public interface b_2<P, R> {
    R b(P p);
}
