/*
 * Round-trips a SubscriptListData.Info through an Android Parcel. The test sets a few fields,
 * including a negative price gap, writes the object, rewinds, rebuilds it through CREATOR, and
 * checks that each field comes back.
 */
package com.minovo.android.subscription.vo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SubscriptListDataInfoTest {

    /** A subscribed item passed between screens keeps its check mark, price gap and fields read after it. */
    @Test
    public void infoSurvivesParcelRoundTrip() {
        SubscriptListData.Info info = new SubscriptListData.Info();
        info.setChecked(true);
        info.setModelNo("12345");
        info.setDiffPrice(-1500);
        info.setUnitText("1개당");
        info.setAdultProdYn("N");

        Parcel parcel = Parcel.obtain();
        info.writeToParcel(parcel, 0);
        // This rewind is needed because createFromParcel reads from the current position, which
        // after writing sits at the end of the data.
        parcel.setDataPosition(0);
        SubscriptListData.Info copy = SubscriptListData.Info.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertTrue(copy.isChecked());
        assertEquals("12345", copy.getModelNo());
        assertEquals(-1500, copy.getDiffPrice());
        assertEquals("1개당", copy.getUnitText());
        assertEquals("N", copy.getAdultProdYn());
        // setPinYn is never called, so this checks that the starting value of pinYn survives the
        // trip.
        assertEquals("N", copy.getPinYn());
    }
}
