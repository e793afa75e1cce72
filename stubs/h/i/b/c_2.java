// Stand-in for the Kotlin runtime's Intrinsics null checks, under the name this build gave it.
package h.i.b;

public final class c_2 {
    /** Checks the value of an expression. */
    public static void c(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    /** Checks a parameter. */
    public static void d(Object value, String parameter) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + parameter);
        }
    }
}
