/*
 * Builds one composite from twelve AdInfo2 components. The Companion singleton's createProviders
 * wraps each component around either the application Context or a service taken from a
 * ServiceRegistry module. It then passes them, in a fixed order, to CompositeBidTokenProvider and
 * returns that as the BidTokenProviders result. The Ilrd service is reached through IlrdProvider,
 * a Function0 that calls back into Companion.getIlrdService, so the registry read happens only
 * when that function is invoked.
 */
package com.moloco.sdk.internal.services.bidtoken.providers;

import android.content.Context;

import com.moloco.sdk.internal.android_context.ContextProvider;
import com.moloco.sdk.internal.services.bidtoken.PrivacySettingsWrapper;
import com.moloco.sdk.publisher.privacy.InternalMolocoPrivacySettingsImpl;
import com.moloco.sdk.service_locator.ServiceRegistry;

import java.util.List;

import kotlin.collections.I_2;

import org.jetbrains.annotations.NotNull;

public interface BidTokenProviders extends AdInfo2<ApiConstants> {

    /**
     * Shared entry point that refers to the single Companion.instance built in the static
     * initializer.
     */
    public static final @NotNull Companion companion = Companion.instance;

    public static final class Companion {
        public static final Companion instance = new Companion(0);

        public Companion() {
        }

        /**
         * Static so that IlrdProvider can call it without a Companion instance; it reads the
         * IlrdModule component on every call and caches nothing.
         */
        public static final com.moloco.sdk.internal.ilrd.IlrdService getIlrdService() {
            return ServiceRegistry.IlrdModule.instance.getComponent().ilrdService;
        }

        /**
         * Nothing is cached, so each call constructs every wrapper, and the composite, anew.
         */
        public final @NotNull BidTokenProviders createProviders() {
            LinearOptimizedAd appInfoService = new LinearOptimizedAd();
            Context context = ContextProvider.getContext(null, 1, null);
            InternalMolocoPrivacySettingsImpl moloPrivacySettings = new InternalMolocoPrivacySettingsImpl(context);
            PrivacySettingsWrapper privacySettingsWrapper = new PrivacySettingsWrapper(moloPrivacySettings);
            // The privacy component sees settings through two layers: the Context-backed
            // InternalMolocoPrivacySettingsImpl, wrapped by PrivacySettingsWrapper.
            ClassAvailability privacyService = new ClassAvailability(privacySettingsWrapper);
            FileOps systemInfoService = new FileOps(ServiceRegistry.AndroidModule.instance.getActivityManager());
            Context context2 = ContextProvider.getContext(null, 1, null);
            ContextModule deviceInfoService = new ContextModule(context2);
            DurationParser userAgentService = new DurationParser(ServiceRegistry.UserAgentModule.instance.getUserAgentService());
            SearchAutoVo connectionInfoService = new SearchAutoVo(ServiceRegistry.ServicesModule.instance.getConnectionService());
            KeyboardHiddenListener sensorInfoService = new KeyboardHiddenListener(ServiceRegistry.AndroidModule.instance.getSensorService());
            CreativeExtension webViewInfoService = new CreativeExtension(ServiceRegistry.ServicesModule.instance.getWebViewService(), ServiceRegistry.ServicesModule.instance.getWebViewSettings());
            Base64Helper batteryInfoService = new Base64Helper(ServiceRegistry.ServicesModule.instance.getBatteryService());
            AdSmartItem localeInfoService = new AdSmartItem(ServiceRegistry.ServicesModule.instance.getLocaleService());
            // LazyIlrdProvider receives a function rather than the service, and the function reads
            // the registry only when its invoke runs.
            IlrdProvider ilrdService = new IlrdProvider(0);
            LazyIlrdProvider lazyIlrdProvider = new LazyIlrdProvider(ilrdService);
            Context context3 = ContextProvider.getContext(null, 1, null);
            FragmentStateRegistry thermalService = new FragmentStateRegistry(context3, null, null, 6, null);

            // The composite receives the twelve components in exactly this array order.
            List services = I_2.Q(new AdInfo2[]{appInfoService, privacyService, systemInfoService, deviceInfoService, userAgentService, connectionInfoService, sensorInfoService, webViewInfoService, batteryInfoService, localeInfoService, lazyIlrdProvider, thermalService});
            return new CompositeBidTokenProvider(services);
        }

        public Companion(int i) {
        }
    }
}
