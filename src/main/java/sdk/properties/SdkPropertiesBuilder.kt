package sdk.properties

import ad.view.SdkPropertiesImpl
import ads.util.ClassLoaders
import ads.util.ClickHandler
import ads.util.CustomTabsClickHandler
import ads.util.ViewIntentClickHandler
import app.ads.AdTheme
import app.ads.ThemeMode
import com.naver.ads.video.player.BufferDurationsMs
import com.naver.gfpsdk.mediation.GfpProviderOptions
import com.naver.gfpsdk.mediation.ProviderType

/**
 * 광고 SDK 프로퍼티 빌더
 */
class SdkPropertiesBuilder() {

    /**
     * Each timing field defaults to 60000 ms (60 s) unless the constructor copies it from existing
     * properties.
     */
    private var minBufferMs: Long = 60000
    private var maxBufferMs: Long = 60000
    private var initialBufferMs: Long = 60000
    private var rebufferMs: Long = 60000
    private var sleepTimeoutMs: Long = 60000
    /**
     * A linked map keeps insertion order, and keying by provider type keeps at most one options
     * entry per provider.
     */
    private var providerOptionsMap: MutableMap<ProviderType, GfpProviderOptions> = linkedMapOf()
    private var enabled: Boolean = true
    private var theme: AdTheme = ThemeMode.LIGHT
    private var bufferDurations: BufferDurationsMs = BufferDurationsMs()

    /**
     * 빌더 생성자
     *
     * @param properties 복사할 원본 프로퍼티
     */
    constructor(properties: SdkProperties) : this() {
        this.minBufferMs = properties.pauseTimeoutMs
        this.maxBufferMs = properties.playTimeoutMs
        this.initialBufferMs = properties.loadTimeoutMs
        this.rebufferMs = properties.retryIntervalMs
        this.sleepTimeoutMs = properties.expireTimeMs
        this.providerOptionsMap =
            properties.providerOptionsSet.associateByTo(linkedMapOf()) { it.providerType }
        this.enabled = properties.isEnabled
        this.theme = properties.theme
        this.bufferDurations = properties.bufferDurationsMs
    }

    /**
     * 광고 서드 파티 프로퍼티 설정
     *
     * @param providerOptionsSet 서드 파티 프로퍼티
     */
    fun setProviderOptions(providerOptionsSet: Set<GfpProviderOptions>): SdkPropertiesBuilder {
        // Options are merged, not replaced. Providers missing from the given set keep their
        // earlier options, and an empty set changes nothing.
        val map = providerOptionsSet.associateBy { it.providerType }
        providerOptionsMap.putAll(map)
        return this
    }

    /**
     * 서드 파티 프로퍼티 추가
     *
     * @param providerOptions 서드 파티 프로퍼티
     */
    fun addProviderOptions(providerOptions: GfpProviderOptions): SdkPropertiesBuilder {
        // Replaces any options already stored for the same provider type.
        providerOptionsMap[providerOptions.providerType] = providerOptions
        return this
    }

    /**
     * 최소 버퍼 시간
     *
     * @param minBufferMs 최소 버퍼 시간(밀리초)
     */
    fun setMinBufferMs(minBufferMs: Long): SdkPropertiesBuilder {
        this.minBufferMs = minBufferMs
        return this
    }

    /**
     * 광고 재생이 시작되기 전까지 버퍼가 쌓이는 시간
     *
     * @param initialBufferMs 버퍼가 쌓이는 최소 시간(밀리초)
     */
    fun setInitialBufferMs(initialBufferMs: Long): SdkPropertiesBuilder {
        this.initialBufferMs = initialBufferMs
        return this
    }

    /**
     * 버퍼 재생 시간 프로퍼티
     *
     * @param bufferDurationsMs 버퍼 프로퍼티
     */
    fun setBufferDurations(bufferDurationsMs: BufferDurationsMs): SdkPropertiesBuilder {
        this.bufferDurations = bufferDurationsMs
        return this
    }

    /**
     * SDK 프로퍼티 프로토타입
     *
     * @return 광고 SDK 프로퍼티
     */
    fun build(): SdkProperties {
        // The check is by class name and runs on every build, so Custom Tabs is used only when
        // androidx.browser is on the classpath. Otherwise the view-intent handler is used.
        val clickHandler: ClickHandler =
            if (ClassLoaders.isClassAvailable("androidx.browser.customtabs.CustomTabsIntent")) {
                CustomTabsClickHandler()
            } else {
                ViewIntentClickHandler()
            }

        // Arguments are positional, so their order must match create's parameters. toSet() hands
        // over a new set, so builder changes after build() do not alter the built properties.
        return SdkPropertiesImpl.create(
            minBufferMs,
            maxBufferMs,
            initialBufferMs,
            rebufferMs,
            sleepTimeoutMs,
            clickHandler,
            providerOptionsMap.values.toSet(),
            enabled,
            theme,
            bufferDurations
        )
    }

    /**
     * 최대 버퍼 시간
     *
     * @param maxBufferMs 최대 버퍼 시간(밀리초)
     */
    fun setMaxBufferMs(maxBufferMs: Long): SdkPropertiesBuilder {
        this.maxBufferMs = maxBufferMs
        return this
    }

    /**
     * 광고가 비활성되기 전 최대 한계 시간
     *
     * @param sleepTimeoutMs 최대 비활성 시간(밀리초)
     */
    fun setSleepTimeoutMs(sleepTimeoutMs: Long): SdkPropertiesBuilder {
        this.sleepTimeoutMs = sleepTimeoutMs
        return this
    }

    /**
     * 광고 SDK 활성/비활성 Flag
     *
     * @param enable 활성/비활성
     */
    fun setEnabled(enable: Boolean): SdkPropertiesBuilder {
        this.enabled = enable
        return this
    }

    /**
     * 다시 재생되기 전까지 기다리는 최소한의 시간
     *
     * @param rebufferMs 최소 버퍼 시간(밀리초)
     */
    fun setRebufferMs(rebufferMs: Long): SdkPropertiesBuilder {
        this.rebufferMs = rebufferMs
        return this
    }

    /**
     * 광고 테마
     *
     * @param theme 광고 테마
     */
    fun setTheme(theme: AdTheme): SdkPropertiesBuilder {
        this.theme = theme
        return this
    }
}
