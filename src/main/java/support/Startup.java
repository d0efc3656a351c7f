/*
 * A static entry point whose prepare method has no body, so calling it changes no state.
 */
package support;

public final class Startup {

    public static void prepare() {
        // Intentionally empty.
    }

}
