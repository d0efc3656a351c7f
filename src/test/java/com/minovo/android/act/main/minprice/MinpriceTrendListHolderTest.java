/*
 * Checks under Robolectric how the lowest-price trend list renders. The item adapter sets the rate
 * column's text and colour for falling, flat and rising rows. The holder, bound with no rows,
 * hides its list and shows its empty layout. Each row is built by getView with a null convertView,
 * so every row is inflated fresh instead of being recycled.
 */
package com.minovo.android.act.main.minprice;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.minovo.android.R;
import com.minovo.android.vo.MinpriceVo;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MinpriceTrendListHolderTest {
    /**
     * Robolectric's application context, used to inflate the layouts and given to the adapter and
     * the holder.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void rateRowIsRedWhenDownGreyDashWhenFlatBlueWhenUp() {
        ArrayList<MinpriceVo.MinPriceTrend> rows = new ArrayList<>();
        // The rates -3%, 0% and 3% give one row of each sign, in positions 0, 1 and 2.
        rows.add(new MinpriceVo.MinPriceTrend("05.01", "9,700원", "-3%"));
        rows.add(new MinpriceVo.MinPriceTrend("05.08", "9,700원", "0%"));
        rows.add(new MinpriceVo.MinPriceTrend("05.15", "10,000원", "3%"));
        MinpriceTrendListHolder.MinpriceTrendItemAdapter adapter =
                new MinpriceTrendListHolder.MinpriceTrendItemAdapter(context, rows);
        FrameLayout parent = new FrameLayout(context);

        // A null convertView makes getView inflate a new row, and the FrameLayout parent only
        // supplies layout params.
        TextView down = adapter.getView(0, null, parent).findViewById(R.id.tv_rate);
        assertEquals("-3%", down.getText().toString());
        assertEquals(Color.parseColor("#d43031"), down.getCurrentTextColor());

        View flatRow = adapter.getView(1, null, parent);
        TextView flat = flatRow.findViewById(R.id.tv_rate);
        // A "0%" rate is not shown as given: the adapter writes a dash in its place and greys it.
        assertEquals("-", flat.getText().toString());
        assertEquals(Color.parseColor("#999999"), flat.getCurrentTextColor());
        // The price text passes through unchanged even when the rate is replaced.
        assertEquals("9,700원", ((TextView) flatRow.findViewById(R.id.tv_price)).getText().toString());

        TextView up = adapter.getView(2, null, parent).findViewById(R.id.tv_rate);
        assertEquals(Color.parseColor("#30a7f7"), up.getCurrentTextColor());
    }

    @Test
    public void emptyTrendShowsOnlyTheEmptyLayout() {
        View item = LayoutInflater.from(context).inflate(R.layout.cell_minprice_trend, new FrameLayout(context), false);
        MinpriceTrendListHolder holder = new MinpriceTrendListHolder(item, context);

        // An empty trend list is enough to choose the empty layout.
        holder.onBind(new MinpriceVo.MinpriceTrendList(new ArrayList<>()));

        assertEquals(View.GONE, holder.getLl_minprice_trend_list().getVisibility());
        assertEquals(View.VISIBLE, holder.getLl_minprice_trend_list_empty().getVisibility());
    }
}
