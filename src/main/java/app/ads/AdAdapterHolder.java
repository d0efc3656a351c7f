/*
 * Holds at most one adapter wrapper, along with the listener and call event it is attached with.
 * Replacing or releasing the wrapper destroys the previous one first, so only the current one
 * stays live. attach() passes the stored listener and event to the current wrapper. The getters
 * return null while no wrapper is set.
 */
package app.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.annotation.VisibleForTesting;

import com.naver.gfpsdk.AdContextInfo;
import com.naver.gfpsdk.internal.AdCallEvent;
import com.naver.gfpsdk.mediation.GfpAdAdapter;

public final class AdAdapterHolder {
    /**
     * Set this through setAdapter so that any earlier wrapper gets destroyed.
     */
    @VisibleForTesting
    public AdAdapterWrapper<? extends GfpAdAdapter> adapter;
    public final AdEventListener2 listener;
    public final AdCallEvent event;

    public AdAdapterHolder(@NonNull AdEventListener2 adEventListener2, @NonNull AdCallEvent adCallEvent) {
        this.listener = adEventListener2;
        this.event = adCallEvent;
    }

    public void release() {
        if (this.adapter != null) {
            this.adapter.destroy();
        }
        this.adapter = null;
    }

    /**
     * Destroys the old wrapper but does not attach the new one, so call attach() afterwards for it
     * to start reporting.
     */
    public void setAdapter(@NonNull AdAdapterWrapper<? extends GfpAdAdapter> adapterWrapper) {
        if (this.adapter != null) {
            this.adapter.destroy();
        }
        this.adapter = adapterWrapper;
    }

    @Nullable
    public String getProviderName() {
        if (this.adapter != null) {
            return this.adapter.getProviderName();
        }
        return null;
    }

    @Nullable
    public GfpAdAdapter getAdapter() {
        if (this.adapter != null) {
            return this.adapter.getAdapter();
        }
        return null;
    }

    /**
     * Does nothing when no wrapper is set.
     */
    public void attach() {
        if (this.adapter != null) {
            this.adapter.attach(this.listener, this.event);
        }
    }

    @Nullable
    public AdContextInfo getAdContextInfo() {
        return this.adapter != null ? this.adapter.getAdContextInfo() : null;
    }
}
