package com.minovo.android.browser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import androidx.recyclerview.widget.RecyclerView;
import com.minovo.android.R;
import com.minovo.android.browser.utils.MinovoBrowserDatas;
import com.minovo.android.util.db.DataBaseUse;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The connected malls' order screen (its caller, the mall settings screen, is not in the tree): a drag saves the new order. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // no native library here (see MainActivityStartTest)
public class MinovoBrowserShopEditActivityTest {
    @Test
    public void aDraggedMallIsSavedInItsNewPlace() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MinovoShoppingmallListCtrlActivityTest.saveDefine("[{\"shopCode\":\"6641\",\"n\":\"쿠팡\",\"t\":\"쿠팡\",\"ic\":\"coupang\"},"
                + "{\"shopCode\":\"55\",\"n\":\"11번가\",\"t\":\"11번가\",\"ic\":\"11st\"}]");
        MinovoBrowserDatas.getInstance().getBLockingGoUrlData(app); // the mall list as the app holds it once loaded
        DataBaseUse db = DataBaseUse.getInstance(app);
        db.deleteall();
        db.insertget("쿠팡", "cp-id", "cp-pw", "6641", "");
        db.insertget("11번가", "st-id", "st-pw", "55", "");

        MinovoBrowserShopEditActivity activity = Robolectric.buildActivity(MinovoBrowserShopEditActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recycler_login_list);
        // a touch on the first mall's handle starts the drag; the drag's move (ItemTouchHelperCallback.onMove) puts it second
        long now = SystemClock.uptimeMillis();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.vbsm_sort)
                .dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        ((MinovoBrowserShopLoginAdapter) list.getAdapter()).onItemMove(0, 1);
        activity.findViewById(R.id.btn_sort_save).performClick();

        List<String> saved = new ArrayList<>();
        for (DataBaseUse.LoginData row : db.readShopLonginInfoall()) saved.add(row.getsName() + " " + row.getShopLoginInfo().strid);
        db.deleteall(); // DataBaseUse outlives the test
        assertEquals(List.of("11번가 st-id", "쿠팡 cp-id"), saved);
    }

    @Test
    public void theMallLoginsReadByMallNameComeBackDecrypted() {
        DataBaseUse db = DataBaseUse.getInstance(RuntimeEnvironment.getApplication());
        db.deleteall();
        db.insertget("쿠팡", "cp-id", "cp-pw", "6641", "");
        HashMap<String, DataBaseUse.LoginData.ShopLoginInfo> saved = db.readShopInfoallDecrypt();
        db.deleteall(); // DataBaseUse outlives the test
        assertEquals("cp-id cp-pw", saved.get("쿠팡").strid + " " + saved.get("쿠팡").strpw);
    }
}
