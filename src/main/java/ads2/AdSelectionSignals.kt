/*
 * Wraps a signals string as a value type: equality and hash follow the string, and toString puts a
 * class label before it.
 */
package ads2

public class AdSelectionSignals(val signals: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdSelectionSignals) return false

        return signals == other.signals
    }

    override fun hashCode(): Int {
        return signals.hashCode()
    }

    override fun toString(): String {
        return "AdSelectionSignals: $signals"
    }

}
