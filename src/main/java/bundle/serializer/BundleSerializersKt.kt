/*
 * Builds Bundle converters from a KSerializer, pairing a value-side lambda with a Bundle-side
 * lambda that both receive the serializer and options.
 */
package bundle.serializer

import android.os.Bundle
import f0.C_2
import f0.F_2
import kotlinx.serialization.KSerializer
import app.savedstate2.h_2
import app.savedstate2.k_2
import app.savedstate2.n_2
import xj.Q_2
import kotlin.reflect.typeOf

fun <T> bundleSerializer(serializer: KSerializer<T>,options: h_2 = h_2.e): C_2<T,Bundle> = F_2.e<T,Bundle>(
    { value -> n_2.c(serializer,value,options) },
    { bundle -> k_2.c(serializer,bundle,options) }
)
/**
 * Looks up the serializer for the reified T from options.a and casts it unchecked.
 */
@Suppress("UNCHECKED_CAST")
inline fun <reified T> defaultBundleSerializer(options: h_2 = h_2.e): C_2<T,Bundle> = bundleSerializer(Q_2.o(options.a,typeOf<T>()) as KSerializer<T>,options)
