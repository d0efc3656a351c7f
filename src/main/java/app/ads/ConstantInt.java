/*
 * Min-height provider that returns the int fixed at construction every time minHeight is asked.
 */
package app.ads;

public final class ConstantInt implements com.naver.gfpsdk.GfpNativeSimpleAdOptions.MinHeightProvider {
    public final int value;

    public ConstantInt(int value) {
        this.value = value;
    }

    @Override
    public final int minHeight() {
        return this.value;
    }
}
