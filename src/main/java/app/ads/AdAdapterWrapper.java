/*
 * Pairs one SDK adapter with the listener it reports to. attach() stores the listener and hands
 * the call event to the adapter. destroy() destroys the adapter and drops the listener, so
 * subclasses that check listener for null stop forwarding after destroy.
 */
package app.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.annotation.CallSuper;

import com.naver.gfpsdk.AdContextInfo;
import com.naver.gfpsdk.internal.AdCallEvent;
import com.naver.gfpsdk.mediation.GfpAdAdapter;

public abstract class AdAdapterWrapper<T extends GfpAdAdapter> {
    @NonNull
    public final T adapter;
    public AdEventListener2 listener;

    public AdAdapterWrapper(@NonNull T adapter) {
        this.adapter = adapter;
    }

    public final String getProviderName() {
        return this.adapter.getAdProviderName();
    }

    public final GfpAdAdapter getAdapter() {
        return this.adapter;
    }

    @Nullable
    public final AdContextInfo getAdContextInfo() {
        return this.adapter.getAdContextInfo();
    }

    /**
     * Overrides must call super so that the listener and event are set before any subclass work.
     */
    @CallSuper
    public void attach(@NonNull AdEventListener2 adEventListener2, AdCallEvent adCallEvent) {
        this.listener = adEventListener2;
        this.adapter.setEvent(adCallEvent);
    }

    @CallSuper
    public void destroy() {
        this.adapter.destroy();
        this.listener = null;
    }
}
