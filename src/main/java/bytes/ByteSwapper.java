/*
 * Reverses the byte order of primitive values, converting between big- and little-endian layouts;
 * float and double are swapped through their raw bit patterns. Example:
 * reverseIntBytes(0x12345678) gives 0x78563412.
 */
package bytes;

public final class ByteSwapper {
    public static final short reverseShortBytes(short s) {
        return Short.reverseBytes(s);
    }

    public static final int reverseIntBytes(int i) {
        return Integer.reverseBytes(i);
    }

    public static final long reverseLongBytes(long l) {
        return Long.reverseBytes(l);
    }

    public static final float reverseFloatBytes(float f) {
        return Float.intBitsToFloat(Integer.reverseBytes(Float.floatToRawIntBits(f)));
    }

    public static final double reverseDoubleBytes(double d) {
        return Double.longBitsToDouble(Long.reverseBytes(Double.doubleToRawLongBits(d)));
    }
}
