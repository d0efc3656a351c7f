/*
 * Loads a native library when the object is first used, then runs four native Frida checks on a
 * background dispatcher and passes their non-empty results, joined by commas, to a callback on the
 * main thread.
 */
package kr.co.melrator

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object FridaDetector {
    init {
        try {
            // The external functions below depend on this library being loaded.
            System.loadLibrary("detection-f")
        } catch (e : Exception) {
            Log.e("library","error : "+e)
        }
    }

    @JvmStatic
    fun detectFrida(coroutineScope: CoroutineScope, onResult: (String) -> Unit) {
        coroutineScope.launch(Dispatchers.Default) {

            // Empty results are dropped, so "a", "", "b", "" becomes "a,b", and no findings give
            // an empty string.
            val results = listOf(CheckFridaBinary(), CheckFridaDBus(), CheckFridaServer(), CheckFridaLibrary()).filter {
                it.isNotEmpty()
            }.joinToString(",")

            // Switching to Main lets the callback touch UI.
            withContext(Dispatchers.Main) {
                onResult.invoke(results)
            }
        }
    }

    private external fun CheckFridaDBus(): String
    private external fun CheckFridaServer(): String
    private external fun CheckFridaLibrary(): String
    private external fun CheckFridaBinary(): String
}
