/*
 * Entry point installed in ActivityComponent. Hilt_PointPickerTextSearchActivity casts its
 * component to this interface and calls injectPointPickerTextSearchActivity to fill the activity's
 * injected fields.
 */
package com.norravia.delivery.sellerconfirmation.inputpage.section.pointPicker;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PointPickerTextSearchActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PointPickerTextSearchActivity_GeneratedInjector {
  void injectPointPickerTextSearchActivity(
      PointPickerTextSearchActivity pointPickerTextSearchActivity);
}
