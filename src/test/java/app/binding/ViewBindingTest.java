/*
 * Inflates several generated view bindings through an inflater taken from a set-up activity with
 * the app theme. Each test checks that the binding's fields point at the views of its layout, or
 * that its data-binding setters round-trip through the getters.
 */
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
import com.minovo.android.act.main.mainFragment.exhibition.viewmodel.ExhibitionFragmentViewModel;
import com.minovo.android.vo.MainSeasonMenuVo;

@RunWith(RobolectricTestRunner.class)
public class ViewBindingTest {

    @Test
    public void inflateBindsTheViewsOfItsLayout() {
        AdultCertifyModalBinding binding = AdultCertifyModalBinding.inflate(inflater());
        // rootView and getRoot return the same object, so either can serve as the inflated root.
        assertSame(binding.rootView, binding.getRoot());
        assertEquals(R.id.tvLoginAdultDimText, binding.tvLoginAdultDimText.getId());
        assertSame(binding.tvLoginAdultDimText, binding.getRoot().findViewById(R.id.tvLoginAdultDimText));
    }

    /**
     * Each call builds and sets up a new activity. The theme is set before LayoutInflater.from so
     * that inflated views resolve the app theme's attributes.
     */
    private static LayoutInflater inflater() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        return LayoutInflater.from(activity);
    }

    @Test
    public void exhibitionTabGetterReturnsTheSelectedItemSet() {
        ExhibitionTabBinding binding = ExhibitionTabBinding.inflate(inflater());
        binding.setSelectedItem(ExhibitionFragmentViewModel.ExhibitionItemAction.EXHIBITION);
        assertSame(ExhibitionFragmentViewModel.ExhibitionItemAction.EXHIBITION, binding.getSelectedItem());
    }

    @Test
    public void seasonMenuGettersReturnTheValuesSet() {
        SeasonMenuBinding binding = SeasonMenuBinding.inflate(inflater());
        MainSeasonMenuVo.SeasonMenu menu = new MainSeasonMenuVo.SeasonMenu();
        binding.setSeasonMenu(menu);
        binding.setFloatingFlag(true);
        assertSame(menu, binding.getSeasonMenu());
        // The floating flag comes back as a boxed Boolean, so it is compared with Boolean.TRUE.
        assertEquals(Boolean.TRUE, binding.getFloatingFlag());
    }

    @Test
    public void bottomSheet2InflatesItsLinearLayoutRoot() {
        BottomSheetBinding2 binding = BottomSheetBinding2.inflate(inflater());
        // In this binding the root is held in mFrameBottomBackground, not in a rootView field.
        assertSame(binding.mFrameBottomBackground, binding.getRoot());
        assertEquals(R.id.tvTitle, binding.mTvTitle.getId());
    }

    @Test
    public void webviewPopup2InflatesItsLinearLayoutRoot() {
        WebviewPopupBinding2 binding = WebviewPopupBinding2.inflate(inflater());
        assertSame(binding.rootView, binding.getRoot());
        // The field webViewManager holds the view whose id is webview.
        assertEquals(R.id.webview, binding.webViewManager.getId());
    }
}
