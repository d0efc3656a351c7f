@file:Z_2(Z_2.a_2.LIBRARY_GROUP)

package lock

import java.util.concurrent.atomic.AtomicInteger
import annotations2.Z_2

// Keeps passing the current value to action; never returns
inline fun AtomicInteger.observeForever(crossinline action: (value: Int) -> Unit): Nothing {
    while (true) {
        action(get())
    }
}
