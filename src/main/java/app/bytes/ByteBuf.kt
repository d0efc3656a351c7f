package app.bytes

/** A byte array handed around by reference (no copy), as the Base64 helpers of this package read and return it. */
class ByteBuf(val data: ByteArray) {
    companion object {
        fun wrap(bytes: ByteArray): ByteBuf = ByteBuf(bytes)
    }
}
