/*
 * Renders one byte as exactly two lowercase hex digits.
 */
package com.melmero.fourth.crawler.domain.order

object Sha1ByteFormatter : (Byte) -> String {
    override fun invoke(byte: Byte): String {
        // Java formatting reads a negative byte as unsigned, so -1 gives "ff", and zero-padding
        // turns 10 into "0a".
        return String.format("%02x", byte)
    }
}
