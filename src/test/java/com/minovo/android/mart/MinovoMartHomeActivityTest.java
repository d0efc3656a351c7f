package com.minovo.android.mart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.minovo.android.util.Cons;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The mart home as the cart's empty-cart button opens it (no extras): the mart portal page in the app. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // no native library here (see MainActivityStartTest)
public class MinovoMartHomeActivityTest {

    @Test
    public void opensTheMartPortal() {
        MinovoMartHomeActivity activity = Robolectric.buildActivity(MinovoMartHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MinovoMartHomeActivity.class)).setup().get();
        WebView web = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(Cons.ENURIMART_BRIDGE + "app=Y", shadowOf(web).getLastLoadedUrl());
    }
}
