/*
 * Checks two data-binding classes under Robolectric. One is a binding impl built directly on an
 * inflated alarm layout: it must expose that layout's views as fields and move its tag onto the
 * binding. The other comes from DataBindingUtil.inflate for the thumbnail card: it must be a
 * CardItemBinding and must apply the item's texts and an end margin once its bindings are run.
 */
package com.minovo.android.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.minovo.android.R;

import app.binding.CardItemBinding;
import app.binding.ThumbnailCardBinding;
import item.ThumbnailItem;

@RunWith(RobolectricTestRunner.class)
public class DataBindingImplTest {

    @Test
    public void implMapsItsLayoutViewsAndTagsTheRoot() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The inflater below takes this context, so the layouts inflate under the app theme.
        activity.setTheme(R.style.AppTheme);
        View root = LayoutInflater.from(activity).inflate(R.layout.view_dialog_my_alarm, null, false);
        // The impl is handed an already-inflated root and no binding component.
        ViewDialogMyAlarmBindingImpl binding = new ViewDialogMyAlarmBindingImpl(null, root);
        assertSame(root, binding.getRoot());
        // The alarm layout's root view is itself the alarmRoot field.
        assertSame(root, binding.alarmRoot);
        assertSame(root.findViewById(R.id.title), binding.title);
        assertSame(root.findViewById(R.id.my_alarm_content), binding.myAlarmContent);
        assertSame(root.findViewById(R.id.ll_my_alaram_title), binding.llMyAlaramTitle);
        // The layout tag is consumed, and the root now carries the binding itself.
        assertNull(root.getTag());
        // The binding is stored under the data-binding tag id, which is where DataBindingUtil
        // looks up the binding of a view.
        assertSame(binding, root.getTag(androidx.databinding.library.R.id.dataBinding));
    }

    @Test
    public void dataBindingUtilReturnsTheImplAndBindsItsItem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        ThumbnailCardBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.thumbnail_card, new android.widget.FrameLayout(activity), false);
        // Checks the exact class, not just the ThumbnailCardBinding type.
        assertEquals(CardItemBinding.class, binding.getClass());
        binding.setActionItem(new ThumbnailItem(null, "Card title", "Card text"));
        binding.setChecked(true);
        // Applies the item and checked values now instead of on the next frame, so the views can
        // be read right away.
        binding.executePendingBindings();
        assertEquals("Card title", ((CardItemBinding) binding).tvCardTitle.getText().toString());
        assertEquals("Card text", binding.textDescription.getText().toString());
        // The last card takes card_last_space after it.
        assertEquals(activity.getResources().getDimensionPixelSize(R.dimen.card_last_space),
                ((android.view.ViewGroup.MarginLayoutParams) binding.layoutRoot.getLayoutParams()).getMarginEnd());
    }
}
