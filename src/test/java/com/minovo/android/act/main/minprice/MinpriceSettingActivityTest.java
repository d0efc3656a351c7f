package com.minovo.android.act.main.minprice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.TextView;

import com.minovo.android.R;
import com.minovo.android.vo.ZzimJsonVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The lowest-price alarm as ZzimMinpriceDialog opens it (extra ZZIMINFO, a parcelled zzim row): the goods and its price show, a blank price is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // no native library here (see MainActivityStartTest)
public class MinpriceSettingActivityTest {
    @Test
    public void showsTheZzimGoodsAndRefusesABlankPrice() {
        ZzimJsonVo vo = new ZzimJsonVo();
        vo.modelno = "10001";
        vo.modelnm = "삼성 갤럭시 버즈3 프로";
        vo.minPrice = "219000"; // the zzim rows carry the price now as minPrice
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MinpriceSettingActivity.class).putExtra("ZZIMINFO", vo);
        MinpriceSettingActivity activity = Robolectric.buildActivity(MinpriceSettingActivity.class, intent).setup().get();
        assertFalse(activity.isFinishing());
        assertEquals("최저가 알림 설정", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("삼성 갤럭시 버즈3 프로", ((TextView) activity.findViewById(R.id.tv_minprice_goods_name)).getText().toString());
        assertEquals("219,000", ((TextView) activity.findViewById(R.id.tv_minprice_current)).getText().toString());
        ((TextView) activity.findViewById(R.id.et_minprice_set_price)).setText("0");
        activity.findViewById(R.id.btn_minprice_save).performClick();
        assertEquals("알림 받을 가격을 입력해 주세요.", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
