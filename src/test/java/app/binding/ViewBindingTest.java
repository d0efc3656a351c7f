package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.minovo.android.R;

@RunWith(RobolectricTestRunner.class)
public class ViewBindingTest {

    @Test
    public void inflateBindsTheViewsOfItsLayout() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        AdultCertifyModalBinding binding = AdultCertifyModalBinding.inflate(LayoutInflater.from(activity));
        assertSame(binding.rootView, binding.getRoot());
        assertEquals(R.id.tvLoginAdultDimText, binding.tvLoginAdultDimText.getId());
        assertSame(binding.tvLoginAdultDimText, binding.getRoot().findViewById(R.id.tvLoginAdultDimText));
    }
}
