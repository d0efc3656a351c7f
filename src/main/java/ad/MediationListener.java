package ad;

import androidx.annotation.NonNull;
import ads.ApiException;
import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.internal.Ad;
import com.naver.gfpsdk.internal.AdCallResponse;
import com.naver.gfpsdk.mediation.GfpAdAdapter;

/** Receives the steps of one mediation run by MediationProcessor (implemented by AdMediator). */
public interface MediationListener<T extends GfpAdAdapter> {
    /** An adapter was created for the picked ad. */
    void onAdapterReady(@NonNull T adapter);

    default void onAdPicked(@NonNull Ad ad) {
    }

    void onAdapterPickFailed(@NonNull GfpError error);

    void onLoadError(@NonNull GfpError error);

    /** Caching the ad call response failed. */
    void onAdResultReceived(@NonNull ApiException result);

    default void onAdCallResponse(@NonNull AdCallResponse response) {
    }

    default void onCancel() {
    }

    /** No ad could be loaded (no fill, timeout, ...). */
    void onMediationFailed(@NonNull GfpError error);
}
