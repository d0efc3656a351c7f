/*
 * Hilt entry point installed in the activity component; HiltActivityBase casts the component to
 * this interface to fill the injected fields of the base activity.
 */
package app.main.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
        topLevelClass = MinovoBaseActivity.class
)
@GeneratedEntryPoint
public interface MainActivityEntryPoint {
  /**
   * Called once from HiltActivityBase.injectActivity() to set MinovoBaseActivity's injected fields.
   */
  void injectMainActivity(MinovoBaseActivity unsafeCast);
}
