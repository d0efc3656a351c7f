package app.ads;

public final class UnsetDimension implements com.naver.gfpsdk.p_2.e_2 {
    @Override
    public final int C() {
        // Every instance returns -1 on every call.
        return -1;
    }
}
