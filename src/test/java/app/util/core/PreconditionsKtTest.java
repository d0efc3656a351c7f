/*
 * Calls both helpers with a false condition and a message supplier, then checks the exception type
 * and that its message is the supplied string.
 */
package app.util.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

/** requireLazy fails a wrong argument, checkLazy a wrong state, as require and check do. */
public class PreconditionsKtTest {
    @Test
    public void requireFailsAsAnArgumentAndCheckAsAState() {
        IllegalArgumentException argument = assertThrows(IllegalArgumentException.class,
                () -> PreconditionsKtKt.requireLazy(false, () -> "count must be positive"));
        assertEquals("count must be positive", argument.getMessage());
        IllegalStateException state = assertThrows(IllegalStateException.class,
                () -> PreconditionsKtKt.checkLazy(false, () -> "already started"));
        assertEquals("already started", state.getMessage());
    }
}
