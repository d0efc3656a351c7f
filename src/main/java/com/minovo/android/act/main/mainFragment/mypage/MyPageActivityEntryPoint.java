/*
 * Entry point in the activity component; MyPageActivityBase casts the generated component to this
 * interface to inject MyPageActivity.
 */
package com.minovo.android.act.main.mainFragment.mypage;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = MyPageActivity.class
)
public interface MyPageActivityEntryPoint {
  void injectMyPageActivity(MyPageActivity activity);
}
