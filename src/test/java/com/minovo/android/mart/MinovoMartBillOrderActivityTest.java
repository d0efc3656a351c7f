package com.minovo.android.mart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.minovo.android.browser.utils.MinovoBrowserDataVo;
import com.minovo.android.browser.utils.MinovoBrowserDatas;
import com.minovo.android.util.AppUtils;
import com.minovo.android.util.Cons;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Ordering at one mart, as the compare bar's order button starts it (extra shopCode): the define's cart page of that shop. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // no native library here (see MainActivityStartTest)
public class MinovoMartBillOrderActivityTest {

    @Test
    public void opensTheShopsCartPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String shop = "{\"shopCode\":\"7001\",\"t\":\"e마트몰\",\"martCartUrl\":\"https://emart.example/cart\",\"martMobileUrl\":\"https://m.emart.example\"}";
        String define = "{\"andDefineList\":{\"EB_USE\":true,\"CARDDATAS\":[],\"SITES\":[" + shop + "]}}"; // as DefineVo.downloadDefine saves it
        Files.write(new File(AppUtils.getDirectory(app, "filesave"), Cons.SAVE_FILE_DEFINE).toPath(), define.getBytes(StandardCharsets.UTF_8));
        // The shop list is process-wide and read once: if another test's define was read first, put this shop in it as the define has it.
        List<MinovoBrowserDataVo> sites = MinovoBrowserDatas.getInstance().getBLockingGoUrlData(app);
        sites.removeIf(s -> "7001".equals(s.SHOPCODE));
        sites.add(new MinovoBrowserDataVo(new JSONObject(shop)));
        Intent intent = new Intent(app, MinovoMartBillOrderActivity.class).putExtra("shopCode", "7001");
        MinovoMartBillOrderActivity activity = Robolectric.buildActivity(MinovoMartBillOrderActivity.class, intent).setup().get();
        WebView web = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://emart.example/cart", shadowOf(web).getLastLoadedUrl());
    }
}
