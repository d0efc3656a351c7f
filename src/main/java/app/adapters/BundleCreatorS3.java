/*
 * Creates a z7_2 from a Bundle through the static s3_2.a; there are no fields, and the int
 * constructor ignores its argument.
 */
package app.adapters;

import android.os.Bundle;

public final class BundleCreatorS3 implements com.naver.ads.internal.video.z7_2.a_2 {
    public BundleCreatorS3() {}

    @Override
    public final com.naver.ads.internal.video.z7_2 a(Bundle bundle) {
        return com.naver.ads.internal.video.s3_2.a(bundle);
    }

    public BundleCreatorS3(int i) {}
}
