@file:RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)

package lock

import java.util.concurrent.atomic.AtomicInteger
import androidx.annotation.RestrictTo

// Keeps passing the current value to action; never returns
inline fun AtomicInteger.observeForever(crossinline action: (value: Int) -> Unit): Nothing {
    while (true) {
        action(get())
    }
}
