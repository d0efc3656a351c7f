/*
 * Min-height provider whose minHeight always returns the constant -1.
 */
package app.ads;

public final class UnsetDimension implements com.naver.gfpsdk.GfpNativeSimpleAdOptions.MinHeightProvider {
    @Override
    public final int minHeight() {
        return -1;
    }
}
