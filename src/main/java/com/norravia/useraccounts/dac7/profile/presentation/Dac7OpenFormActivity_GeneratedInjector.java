/*
 * Hilt entry point installed in the activity component: Hilt_Dac7OpenFormActivity.inject() casts
 * that component to this interface and calls injectDac7OpenFormActivity to fill the activity's
 * fields.
 */
package com.norravia.useraccounts.dac7.profile.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = Dac7OpenFormActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface Dac7OpenFormActivity_GeneratedInjector {
  void injectDac7OpenFormActivity(Dac7OpenFormActivity dac7OpenFormActivity);
}
