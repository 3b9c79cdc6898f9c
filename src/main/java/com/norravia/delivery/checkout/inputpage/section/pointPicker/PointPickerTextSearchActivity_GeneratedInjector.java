/*
 * Declares the entry point, installed in Hilt's ActivityComponent, that the Hilt base activity
 * casts its component to when it injects PointPickerTextSearchActivity.
 */
package com.norravia.delivery.checkout.inputpage.section.pointPicker;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = PointPickerTextSearchActivity.class
)
public interface PointPickerTextSearchActivity_GeneratedInjector {
  void injectPointPickerTextSearchActivity(PointPickerTextSearchActivity pointPickerTextSearchActivity);
}
