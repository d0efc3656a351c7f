/*
 * Integer constants 8192, 4096 and 512, fixed at compile time and inlined into callers.
 */
package support;

public final class SizeConstants {

    public static final int SIZE_8192 = 8 * 1024;
    public static final int SIZE_4096 = 4 * 1024;
    public static final int SIZE_512 = 512;
}
