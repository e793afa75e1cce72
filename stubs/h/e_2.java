// Stand-in for the Kotlin runtime's Unit, under the name this build gave it.
package h;

public final class e_2 {
    public static final e_2 a = new e_2();
}
