/*
 * Meets the z7_2.a_2 contract by passing the given Bundle straight to the static ac0.a and
 * returning its z7_2; the class is stateless, and the int constructor ignores its argument.
 */
package app.adapters;

import android.os.Bundle;

import com.naver.ads.internal.video.ac0;

public final class BundleCreatorAc0 implements com.naver.ads.internal.video.z7_2.a_2 {
    public BundleCreatorAc0() {}

    @Override
    public final com.naver.ads.internal.video.z7_2 a(Bundle bundle) {
        return ac0.a(bundle);
    }

    public BundleCreatorAc0(int i) {}
}
