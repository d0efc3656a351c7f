/*
 * Calls the static a on the nested s3_2.b_2, not on s3_2 itself, to turn the Bundle into a z7_2;
 * nothing is stored between calls.
 */
package app.adapters;

import android.os.Bundle;

public final class BundleCreatorS3Nested implements com.naver.ads.internal.video.z7_2.a_2 {
    public BundleCreatorS3Nested() {}

    @Override
    public final com.naver.ads.internal.video.z7_2 a(Bundle bundle) {
        return com.naver.ads.internal.video.s3_2.b_2.a(bundle);
    }

    public BundleCreatorS3Nested(int i) {}
}
