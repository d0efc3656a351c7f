/*
 * Empty banner event hooks over BannerAdApi: every method does nothing, so a subclass overrides
 * only the events it needs and inherits no-ops for the rest.
 */
package app.ads;

import com.naver.gfpsdk.GfpError;

import java.util.Map;

public class BannerEventStub {

    public void onRequest(final com.naver.gfpsdk.BannerAdApi data) {
    }

    public void onRender(final com.naver.gfpsdk.BannerAdApi data) {
    }

    public void onClick(final com.naver.gfpsdk.BannerAdApi data) {
    }

    public void onMeta(final com.naver.gfpsdk.BannerAdApi data, Map<String, String> meta) {
    }

    public void onImpression(com.naver.gfpsdk.BannerAdApi data) {
    }

    public void onExpand(com.naver.gfpsdk.BannerAdApi data) {
    }

    public void onClose(com.naver.gfpsdk.BannerAdApi data) {
    }

    public void onError(com.naver.gfpsdk.BannerAdApi data, final GfpError error) {
    }
}
