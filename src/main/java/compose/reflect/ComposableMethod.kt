/*
 * Wraps a reflected method whose first slotCount parameters are real arguments, and calls it by
 * filling in the extra trailing parameters itself. MethodSignature supplies slotCount,
 * changedCount and maskCount. invokeWithArgs builds default bitmasks from missing or null
 * arguments, fills missing arguments with type defaults, then calls Method.invoke. Equality and
 * hashing depend only on the Method.
 */
package compose.reflect

import androidx.compose.runtime.Composer
import java.lang.reflect.Method
import java.lang.reflect.Parameter
import kotlin.math.min

class ComposableMethod(
    val method: Method,
    private val signature: MethodSignature
) {
    val slotCount: Int
        get() = signature.slotCount

    /**
     * Trims off the trailing extra parameters; copyOfRange throws if slotCount is larger than the
     * method's parameter count.
     */
    val parameterTypes: Array<Class<*>>
        get() = method.getParameterTypes().copyOfRange(0, signature.slotCount)

    val parameters: Array<Parameter>
        get() = method.parameters.copyOfRange(0, signature.slotCount)

    // Parameter layout: real arguments, then the composer, the changed flags and the default bitmasks.
    fun invokeWithArgs(composer: Composer, receiver: Any?, vararg args: Any?): Any? {
        val slotCount = signature.slotCount
        val changedCount = signature.changedCount
        val maskCount = signature.maskCount
        val parameterCount = method.parameterTypes.size
        val composerParamIndex = slotCount
        val changedParamIndex = slotCount + 1
        val firstMaskParamIndex = slotCount + 1 + changedCount

        val masks = arrayOfNulls<Int>(maskCount)
        for (mi in 0..<maskCount) {
            // Each mask covers 31 slots, so with slotCount 40, mask 0 covers slots 0..30 and mask
            // 1 covers slots 31..39.
            val from = mi * 31
            val until = min(from + 31, slotCount)
            // A slot's bit is 1 when its argument is missing or null, and bits are numbered from
            // the mask's first slot; args ("a", null) with slotCount 3 gives bits 0,1,1, so the
            // mask is 6.
            val bitList = (from until until).map { slot ->
                if ((slot < args.size) && (args[slot] != null)) {
                    0
                } else {
                    1
                }
            }
            val bitMask = bitList.foldIndexed(0) { idx, acc, bit ->
                acc or (bit shl idx)
            }
            masks[mi] = bitMask
        }

        val params = arrayOfNulls<Any>(parameterCount)
        for (index in 0..<parameterCount) {
            params[index] = when(index) {
                in 0..<slotCount -> if (index < args.size) {
                    args[index]
                } else {
                    // A missing trailing argument still needs a value of the right type, so it
                    // gets DefaultArgs' value for that type while its mask bit stays set.
                    DefaultArgs.defaultValueOf(method.parameterTypes[index])
                }
                composerParamIndex -> composer
                // Every changed-flag parameter, this one and those up to the first mask, is passed
                // as 0.
                changedParamIndex -> 0
                in composerParamIndex + 2..<firstMaskParamIndex -> 0
                in firstMaskParamIndex..<parameterCount -> masks[index - firstMaskParamIndex]
                else -> throw IllegalStateException("Unexpected index")
            }
        }
        // Method.invoke takes a null receiver for a static method.
        return method.invoke(receiver, *params.copyOf(parameterCount))
    }

    override fun equals(other: Any?): Boolean {
        // The signature is ignored, so two wrappers of the same Method are equal.
        return if (other is ComposableMethod) {
            method == other.method
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return method.hashCode()
    }
}
