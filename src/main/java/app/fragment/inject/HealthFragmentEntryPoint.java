/*
 * Dagger Hilt entry point installed in the fragment component; calling injectHealthFragment on
 * that component fills the injected members of a MainHealthFragment instance.
 */
package app.fragment.inject;

import com.minovo.android.act.main.mainFragment.health.MainHealthFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
        topLevelClass = MainHealthFragment.class
)
@GeneratedEntryPoint
public interface HealthFragmentEntryPoint {
  void injectHealthFragment(MainHealthFragment unsafeCast);
}
