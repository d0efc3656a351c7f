/*
 * Tests VastParserImpl from both ends. resolveOne parses a one-ad inline VAST document and
 * resolves it through the parser's inner VastResolver, against a request built from the same XML.
 * Two tests build on that ad: one checks its pod position, impressions, linear creative and a
 * Parcel round trip, and the other turns it into a LinearOptimizedAd and feeds it progress
 * updates. A wrapper test reads the next tag URI, and a URI test serves the document from
 * MockWebServer and waits for the ParseListener callback.
 */
package com.naver.ads.internal.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ads.video.AdEventType;
import ads.video.LoadException;
import ads.video.VideoAdsRenderingOptions;
import ads.video.VideoProgressUpdate;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import com.naver.ads.video.VastRequestSource;
import com.naver.ads.video.VideoAdsRequest;
import com.naver.ads.video.vast.ResolvedAd;
import com.naver.ads.video.vast.ResolvedLinear;
import com.naver.ads.video.vast.ResolvedVast;
import com.naver.ads.video.vast.raw.Extension;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import model.LoadInfo;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import vast.media.ParseListener;

/** An inline VAST ad resolved into one ad of its pod, optimized to its linear, and tracked; a wrapper ad keeps the URI of the next VAST; a VAST loaded from a URI reports no media failure. */
@RunWith(RobolectricTestRunner.class)
public class VastParserImplTest {

    /**
     * One inline ad with one impression URL and one 30-second linear creative holding a single
     * 640x360 progressive MP4.
     */
    private static final String VAST = "<VAST version=\"4.0\"><Ad id=\"a1\"><InLine>"
            + "<AdSystem>sys</AdSystem><AdTitle>t</AdTitle>"
            + "<Impression>https://t.example/imp</Impression>"
            + "<Creatives><Creative id=\"c1\"><Linear><Duration>00:00:30</Duration><MediaFiles>"
            + "<MediaFile delivery=\"progressive\" type=\"video/mp4\" width=\"640\" height=\"360\" bitrate=\"800\">"
            + "https://cdn.example/a.mp4</MediaFile></MediaFiles></Linear></Creative></Creatives>"
            + "</InLine></Ad></VAST>";

    private static ResolvedAd resolveOne() throws Exception {
        VastParserImpl parser = new VastParserImpl(0L, null);
        VastImpl vast = parser.parseXml(VAST, null, 0);
        VideoAdsRequest request = new VideoAdsRequest.Builder(new VastRequestSource.XmlSource(VAST)).build();
        // VastResolver is an inner class, so it is created on the parser instance with parser.new.
        ResolvedVast resolved = parser.new VastResolver(vast, request).resolve();
        // The document holds one Ad, so exactly one resolved ad is expected.
        assertEquals(1, resolved.getResolvedAds().size());
        return resolved.getResolvedAds().get(0);
    }

    @Test
    public void inlineAdIsResolvedWithItsPodAndImpressions() throws Exception {
        ResolvedAd ad = resolveOne();
        // A lone ad is position 1 of a pod of 1.
        assertEquals(1, ad.getAdPodInfo().getAdPosition());
        assertEquals(1, ad.getAdPodInfo().getTotalAds());
        assertEquals(Collections.singletonList("https://t.example/imp"), ad.getImpressionUrlTemplates());
        assertTrue(ad.getCreatives().get(0) instanceof ResolvedLinear);

        // Writes the ad into a Parcel and reads it back, to check that its parcelable form keeps
        // the impressions, the pod info and the linear creative.
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(ad, 0);
        // Rewinds to the start, or the read would begin past the written data.
        parcel.setDataPosition(0);
        // The class loader of ResolvedAd lets readParcelable find the concrete class that was
        // written.
        ResolvedAd restored = parcel.readParcelable(ResolvedAd.class.getClassLoader());
        parcel.recycle();
        assertEquals(ad.getImpressionUrlTemplates(), restored.getImpressionUrlTemplates());
        assertEquals(1, restored.getAdPodInfo().getTotalAds());
        assertTrue(restored.getCreatives().get(0) instanceof ResolvedLinear);
    }

    @Test
    public void wrapperAdKeepsTheUriOfTheNextVast() throws Exception {
        String wrapper = "<VAST version=\"4.0\"><Ad id=\"w1\"><Wrapper><AdSystem>sys</AdSystem>"
                + "<VASTAdTagURI>https://t.example/next.xml</VASTAdTagURI></Wrapper></Ad></VAST>";
        VastImpl vast = new VastParserImpl(0L, null).parseXml(wrapper, null, 0);
        // The wrapper's VASTAdTagURI is kept exactly as written in the document.
        assertEquals("https://t.example/next.xml", vast.getAds().get(0).getWrapper().getVastAdTagUri());
    }

    @Test
    public void uriLoadThatSucceedsReportsNoMediaFailure() throws Exception {
        MockWebServer server = new MockWebServer();
        // A single queued response: the server returns the inline VAST once.
        server.enqueue(new MockResponse().setBody(VAST));
        server.start();
        // The source points at the mock server's URL, so the parser loads the document over HTTP.
        VastRequestSource source = new VastRequestSource.UriSource(Uri.parse(server.url("/vast.xml").toString()));
        // Concurrent holders are used because the listener may run off the test thread.
        List<Uri> failed = new CopyOnWriteArrayList<>();
        AtomicReference<ResolvedVast> parsed = new AtomicReference<>();
        new VastParserImpl(0L, null).parse(source, new VideoAdsRequest.Builder(source).build(), new ParseListener() {
            @Override public void onMediaFailed(Uri uri, int redirects, LoadInfo info) { failed.add(uri); }
            // A parse failure fails the test, with the load error as its cause.
            @Override public void onFailedToParse(LoadException error, List<? extends Extension> extensions) { throw new AssertionError(error); }
            @Override public void onParsedResolvedVast(ResolvedVast resolvedVast) { parsed.set(resolvedVast); }
        });
        // Waits up to 500 rounds of 10 ms, idling the main looper each time so that callbacks
        // posted to it run.
        for (int i = 0; i < 500 && parsed.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Stopped only after the wait, because the load needs the server up until then.
        server.shutdown();
        assertEquals(1, parsed.get().getResolvedAds().size());
        // A successful load reports no media failure.
        assertEquals(List.of(), failed);
    }

    @Test
    public void optimizedLinearAdReportsProgressEventsOnce() throws Exception {
        OptimizedAd.TypedOptimizedAd<?> optimized =
                OptimizedAd.fromAdWithOptimization(resolveOne(), new VideoAdsRenderingOptions.Builder().build());
        assertTrue(optimized instanceof LinearOptimizedAd);
        // The width comes from that media file, 640.
        assertEquals(640, optimized.getLinearWidth());
        assertEquals("https://cdn.example/a.mp4", ((LinearOptimizedAd) optimized).getMediaFileData().getMediaUrl());

        List<AdEventType> events = new ArrayList<>();
        // Records each event type the ad emits, in order.
        optimized.setListener(events::add);
        // A first argument of 1000 against 30000 is past the start but short of a quarter, so only
        // STARTED fires.
        optimized.trackProgress(optimized.getCreative(), new VideoProgressUpdate(1000, 0, 30000), Collections.emptyMap());
        // 8000 passes 7500, a quarter of 30000, so FIRST_QUARTILE fires.
        optimized.trackProgress(optimized.getCreative(), new VideoProgressUpdate(8000, 0, 30000), Collections.emptyMap());
        // 9000 passes no new mark, and neither earlier event fires again.
        optimized.trackProgress(optimized.getCreative(), new VideoProgressUpdate(9000, 0, 30000), Collections.emptyMap());
        assertEquals(List.of(AdEventType.STARTED, AdEventType.FIRST_QUARTILE), events);
    }
}
