package app.fragment.inject;

import com.minovo.android.act.main.mainFragment.landing.MainLandingFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
        topLevelClass = MainLandingFragment.class
)
@GeneratedEntryPoint
public interface LandingFragmentEntryPoint {
  /**
   * Implemented by the fragment component. LandingFragmentBase.inject() calls it once to fill
   * MainLandingFragment's members.
   */
  void injectLandingFragment(MainLandingFragment unsafeCast);
}
