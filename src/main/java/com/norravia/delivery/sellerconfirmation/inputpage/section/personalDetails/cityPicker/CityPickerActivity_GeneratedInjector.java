/*
 * Declares the entry point through which the activity component fills a CityPickerActivity's
 * injected members. Hilt_CityPickerActivity casts its component to this interface and calls it
 * once.
 */
package com.norravia.delivery.sellerconfirmation.inputpage.section.personalDetails.cityPicker;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CityPickerActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CityPickerActivity_GeneratedInjector {
  void injectCityPickerActivity(CityPickerActivity cityPickerActivity);
}
