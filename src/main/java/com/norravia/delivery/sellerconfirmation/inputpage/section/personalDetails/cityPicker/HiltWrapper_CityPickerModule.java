/*
 * Installs CityPickerModule into the ViewModelComponent by including it. This makes its bindings,
 * such as SearchCities, available to view models.
 */
package com.norravia.delivery.sellerconfirmation.inputpage.section.personalDetails.cityPicker;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = CityPickerModule.class
)
@InstallIn(ViewModelComponent.class)
@Module(
    includes = {
      CityPickerModule.class
    }
)
public final class HiltWrapper_CityPickerModule {
}
