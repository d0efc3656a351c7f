package com.minovo.android.act.main.mainFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import androidx.fragment.app.Fragment;
import com.minovo.android.R;
import com.minovo.android.act.main.MainActivity;
import com.minovo.android.act.main.MainTabTexts;
import com.minovo.android.util.MinovoPrefs;
import com.minovo.android.vo.DefineVo;
import com.minovo.android.views.holder.MainSeasonAnimationViewHolder;
import com.minovo.android.vo.MainSeasonVo;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.Map;
import javax.imageio.ImageIO;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The season tab: opened as goActivity(5003, url) opens it, it shows one banner a running season row of the stand-in, then the define data's footer. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper")
public class MainSeasonFragmentTest {
    @Test
    public void showsTheRunningSeasonBanners() throws Exception {
        // a fresh start has no define data yet, so checkDefineData loads the bundled define.json; tests before this one in
        // the same JVM may have left their own in the DefineVo singleton, so it is loaded here as that start does
        DefineVo.getInstance().emergencyDefineLoad(RuntimeEnvironment.getApplication(), MinovoPrefs.getInstance(RuntimeEnvironment.getApplication()));
        // MinovoBaseActivity.goActivity(5003, url): tabrow is the SEASON row (id 9000, the stand-in's sixth tab)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("url", "https://m.shopping.example/mobilefirst/season.jsp").putExtra("tabrow", 5);
        Map.Entry<Fragment, String> tab = MainTabTexts.open(intent, "개인정보처리방침"); // the banners are images: the footer's texts
        assertTrue(String.valueOf(tab.getKey()), tab.getKey() instanceof MainSeasonFragment);
        LinearLayout rows = ((MainSeasonFragment) tab.getKey()).contentLayout;
        // the two rows running today (the autumn one ended in November), each banner keeping its link, then the footer
        assertEquals(3, rows.getChildCount());
        MainSeasonVo first = (MainSeasonVo) rows.getChildAt(0).findViewById(R.id.iv_main_season).getTag();
        MainSeasonVo second = (MainSeasonVo) rows.getChildAt(1).findViewById(R.id.iv_main_season).getTag();
        assertEquals("/mobilefirst/event2016/winter_sale.jsp", first.url);
        assertEquals("http://img.pricehub-cdn.example/season/winter_top.png", first.img_app.get(0));
        assertEquals("https://m.shopping.example/mobilefirst/plan_event.jsp?no=1225", second.url);
        assertEquals(null, rows.getChildAt(2).findViewById(R.id.iv_main_season));
        // the footer row from the define data's FOOTER_OBJ (assets/define.json): its title and its two link rows
        String s = tab.getValue();
        assertTrue(s, s.startsWith("\n(주)가격허브 사업자 정보\n") && s.contains("이용약관\n개인정보처리방침") && s.contains("PC버전\n고객센터"));
    }

    @Test
    public void anAnimatedBannerPlaysEachOfItsFrames() throws Exception {
        DefineVo.getInstance().emergencyDefineLoad(RuntimeEnvironment.getApplication(), MinovoPrefs.getInstance(RuntimeEnvironment.getApplication()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("url", "https://m.shopping.example/mobilefirst/season.jsp").putExtra("tabrow", 5);
        MainSeasonFragment fragment = (MainSeasonFragment) MainTabTexts.open(intent, "개인정보처리방침").getKey();
        HttpServer images = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0); // the frames, as the image host serves them
        images.createContext("/", exchange -> {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(new BufferedImage(72, 24, BufferedImage.TYPE_INT_RGB), "png", png);
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        images.start();
        try {
            String host = "http://127.0.0.1:" + images.getAddress().getPort();
            // a season row with a frame delay: three frames
            fragment.seasonItems.add(0, new MainSeasonVo(new JSONObject().put("width", 720).put("height", 240).put("delay_time", 300)
                    .put("img_app", new JSONArray().put(host + "/f1.png").put(host + "/f2.png").put(host + "/f3.png"))));
            fragment.renderSeasons();
            MainSeasonAnimationViewHolder holder = fragment.animationHolders.get(0);
            for (int i = 0; i < 160 && holder.frameAnimation == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
            // the first image as shown at once, then each of the three frames
            assertEquals(4, holder.frameAnimation.getNumberOfFrames());
        } finally {
            images.stop(0);
        }
    }
}
