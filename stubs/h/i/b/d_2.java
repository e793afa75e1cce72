// Stand-in for the Kotlin runtime's Lambda base class, under the name this build gave it.
package h.i.b;

public abstract class d_2 {
    /**
     * The arity is dropped in this stub, unlike Kotlin's Lambda, which keeps it for getArity().
     */
    public d_2(int arity) {
    }
}
