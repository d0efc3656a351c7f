/*
 * A zero-argument function object whose invoke and a both return null; Z is one shared instance.
 */
package kotlinx.coroutines.flow

class `I_2$v`() : kotlin.jvm.functions.Function0<Any?> {
    /**
     * The Int argument is ignored.
     */
    constructor(ignored: Int) : this()

    fun a(): Void? = null

    override operator fun invoke(): Any? = null

    companion object {
        @JvmField
        val Z = `I_2$v`(0)
    }
}
