/*
 * Data class holding an InputStream body as a BaseLoader result.
 */
package app.image4

import java.io.InputStream

data class InputStreamResult(val body: InputStream) : BaseLoader()
