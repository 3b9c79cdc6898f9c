/*
 * Entry-point interface installed in the activity component;
 * Hilt_HowReturnsWorkBottomSheetActivity.inject() casts the component to it to fill the activity's
 * fields.
 */
package com.norravia.delivery.returns.ui.howReturnsWork;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = HowReturnsWorkBottomSheetActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface HowReturnsWorkBottomSheetActivity_GeneratedInjector {
  void injectHowReturnsWorkBottomSheetActivity(
      HowReturnsWorkBottomSheetActivity howReturnsWorkBottomSheetActivity);
}
