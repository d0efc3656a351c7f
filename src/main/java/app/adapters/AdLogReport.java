/*
 * Implements the Bundle-based factory interface z7_2.a_2 by handing the Bundle to db_2.a and
 * returning its result unchanged, with no state held.
 */
package app.adapters;

import android.os.Bundle;

import com.naver.ads.internal.video.db_2;

public final class AdLogReport implements com.naver.ads.internal.video.z7_2.a_2 {
    public AdLogReport() {
    }

    @Override
    public final com.naver.ads.internal.video.z7_2 a(Bundle bundle) {
        return db_2.a(bundle);
    }

    public AdLogReport(int i) {
    }
}
