package com.syletia.jobs.applyform.impl.applyform.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ApplyFormActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ApplyFormActivity_GeneratedInjector {
  /**
   * Fills ApplyFormActivity's injected members from the activity component.
   * Hilt_ApplyFormActivity.inject() calls it at most once.
   */
  void injectApplyFormActivity(ApplyFormActivity applyFormActivity);
}
