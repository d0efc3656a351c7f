/*
 * Lets a BundleDecoder read values whose descriptors the bundle format treats specially, using the
 * project's own serializers instead of the generic strategy. decodeValue compares the strategy's
 * descriptor with fixed descriptor constants and hands the decoder to the matching serializer.
 * Typed parcelable arrays take one more step: arrayClassOf runs the strategy once against a probe
 * decoder to learn the concrete array class, and the decoded elements are then copied into an
 * array of that class.
 */
package app.savedstate2

import app.serializers.parcelableArrays
import app.serializers.primitiveBoolArray
import app.serializers.primitiveBools
import app.serializers.primitiveByteArray
import app.serializers.primitiveBytes
import app.serializers.primitiveCharArray
import app.serializers.primitiveChars
import app.serializers.primitiveFloats
import app.serializers.vectorMaths
import java.util.Arrays
import kotlin.reflect.KClass
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor

// Decodes a probe value to find the concrete array class this strategy produces.
@Suppress("UNCHECKED_CAST")
private fun DeserializationStrategy<*>.arrayClassOf(): KClass<Array<Any>> {
    val arrayInstance: Any? = deserialize(ArrayProbeDecoder.instance)
    // The `!!` throws if the probe decode yields null, so every strategy reaching this point must
    // return an array for the probe decoder.
    return arrayInstance!!::class as KClass<Array<Any>>
}

// Decodes values whose descriptor the bundle format handles itself; returns null for any other descriptor.
@Suppress("UNCHECKED_CAST")
fun <T> BundleDecoder.decodeValue(strategy: DeserializationStrategy<T>): T? {
    val descriptor: SerialDescriptor = strategy.descriptor
    val value = when (descriptor) {
        BOOLEAN -> primitiveBools.deserialize(this)
        BOOLEAN_ARRAY -> primitiveBoolArray.deserialize(this)
        BYTE -> primitiveBytes.deserialize(this)
        BYTE_ARRAY -> primitiveByteArray.deserialize(this)
        // Some descriptors share one serializer; CHAR and STRING both read through primitiveChars.
        CHAR, STRING -> primitiveChars.deserialize(this)
        CHAR_ARRAY, STRING_ARRAY -> primitiveCharArray.deserialize(this)
        TYPED_PARCELABLE_ARRAY -> {
            val array = parcelableArrays.deserialize(this)
            // Arrays.copyOf with a target class builds an array of the strategy's own element
            // type, so the unchecked cast to T below matches the runtime class; an element not
            // assignable to that type throws ArrayStoreException.
            Arrays.copyOf(array, array.size, strategy.arrayClassOf().java)
        }
        PARCELABLE_ARRAY -> parcelableArrays.deserialize(this)
        FLOAT, DOUBLE -> primitiveFloats.deserialize(this)
        VEC3F, VEC4F, VECTOR -> vectorMaths.deserialize(this)
        else -> null
    }

    // Because of erasure this cast is not checked here; a wrong type only fails where the caller
    // uses the value as T.
    return value as T?
}
