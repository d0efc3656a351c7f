/*
 * Holds the list of value classes accepted for saved state, along with a check of a value against
 * that list. Null is accepted outright; any other value must be an instance of some listed class.
 */
package app.savedstate

import android.os.Binder
import android.os.Bundle
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import android.util.SparseArray
import java.io.Serializable
import java.util.ArrayList

object SavedStateTypes {

    /**
     * 저장할 수 있는 값의 타입 목록(순서 포함)
     */
    val SUPPORTED_TYPES: List<Class<*>> = listOf(
        Boolean::class.javaPrimitiveType!!,
        BooleanArray::class.java,
        Double::class.javaPrimitiveType!!,
        DoubleArray::class.java,
        Int::class.javaPrimitiveType!!,
        IntArray::class.java,
        Long::class.javaPrimitiveType!!,
        LongArray::class.java,
        String::class.java,
        Array<String>::class.java,
        Binder::class.java,
        Bundle::class.java,
        Byte::class.javaPrimitiveType!!,
        ByteArray::class.java,
        Char::class.javaPrimitiveType!!,
        CharArray::class.java,
        CharSequence::class.java,
        Array<CharSequence>::class.java,
        ArrayList::class.java,
        Float::class.javaPrimitiveType!!,
        FloatArray::class.java,
        Parcelable::class.java,
        Array<Parcelable>::class.java,
        Serializable::class.java,
        Short::class.javaPrimitiveType!!,
        ShortArray::class.java,
        SparseArray::class.java,
        Size::class.java,
        SizeF::class.java
    )

    /**
     * null도 허용한다
     */
    fun isSupportedValue(value: Any?): Boolean {
        if (value == null) return true
        // Scans SUPPORTED_TYPES in order and stops at the first class whose isInstance accepts the
        // value. For example, a Bundle matches the Bundle entry, and any ArrayList matches the
        // ArrayList entry whatever its elements, since the element type is not checked.
        return SUPPORTED_TYPES.any { it.isInstance(value) }
    }
}
