package app.fragment.inject;

import androidx.databinding.ViewDataBinding;

import com.minovo.android.act.main.mainFragment.landing.MainLandingFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of MainLandingFragment (the @AndroidEntryPoint base that Hilt's processor would
 * generate): HiltFragmentBase's component handling, injecting through LandingFragmentEntryPoint.
 */
public abstract class LandingFragmentBase<B extends ViewDataBinding> extends HiltFragmentBase<B> {
    private boolean injected = false;

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            ((LandingFragmentEntryPoint) generatedComponent()).injectLandingFragment(
                    UnsafeCasts.<MainLandingFragment>unsafeCast(this));
        }
    }
}
