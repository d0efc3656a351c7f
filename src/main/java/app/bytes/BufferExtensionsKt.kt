/*
 * Extension functions on the Kotlin Base64 codec that accept a ByteBuf by passing its backing
 * array, source.data, to the library's ByteArray overloads. The decodeToByteBuf variants wrap the
 * decoded bytes with ByteBuf.wrap. Every default range covers the whole backing array.
 */
package app.bytes

import java.io.IOException
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

@ExperimentalEncodingApi
inline fun Base64.decode(
        source: ByteBuf,
        start: Int = 0,
        end: Int = source.data.size
): ByteArray = decode(source.data, start, end);
/**
 * The source range is not the library's: count goes to the exclusive end index in source.data, not
 * to a length. With sourceStart 4 and count 12, bytes 4 to 11 are decoded, starting at
 * destinationStart in destination.
 */
@ExperimentalEncodingApi
inline fun Base64.decodeIntoByteArray(
        source: ByteBuf,
        destination: ByteArray,
        sourceStart: Int = 0,
        destinationStart: Int = 0,
        count: Int = source.data.size
): Int = decodeIntoByteArray(source.data, destination,
        destinationStart, sourceStart, count);
@ExperimentalEncodingApi
inline fun Base64.decodeToByteBuf(
        source: CharSequence,
        start: Int = 0,
        end: Int = source.length
): ByteBuf  {
    // Decoding finishes before wrapping, so a malformed input throws from decode and no ByteBuf is
    // created.
    val bytes = decode(source, start, end);
    return ByteBuf.wrap(bytes)
}
@ExperimentalEncodingApi
inline fun Base64.decodeToByteBuf(
        source: ByteBuf,
        start: Int = 0,
        end: Int = source.data.size
): ByteBuf {
    val bytes = decode(source.data, start, end);
    return ByteBuf.wrap(bytes)
};
@ExperimentalEncodingApi
inline fun Base64.decodeToByteBuf(
        source: ByteArray,
        start: Int = 0,
        end: Int = source.size
): ByteBuf {
    val bytes = decode(source, start, end);
    return ByteBuf.wrap(bytes)
};

@ExperimentalEncodingApi
inline fun Base64.encode(
        source: ByteBuf,
        start: Int = 0,
        end: Int = source.data.size
): String = encode(source.data, start, end);

/**
 * As with decodeIntoByteArray, count is forwarded as the exclusive end index into source.data, so
 * it must be at least sourceStart.
 */
@ExperimentalEncodingApi
inline fun Base64.encodeIntoByteArray(
        source: ByteBuf,
        destination: ByteArray,
        sourceStart: Int = 0,
        destinationStart: Int = 0,
        count: Int = source.data.size
): Int = encodeIntoByteArray(source.data, destination,
        destinationStart, sourceStart, count);

@ExperimentalEncodingApi
@Throws(IOException::class)
inline fun <A : Appendable> Base64.encodeToAppendable(
        source: ByteBuf,
        destination: A,
        start: Int = 0,
        end: Int = source.data.size
): A = encodeToAppendable(source.data, destination, start, end);

@ExperimentalEncodingApi
inline fun Base64.encodeToByteArray(
        source: ByteBuf,
        start: Int = 0,
        end: Int = source.data.size
): ByteArray = encodeToByteArray(source.data, start, end);
