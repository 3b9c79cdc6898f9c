/*
 * Installs PointPickerModule's bindings into Hilt's ViewModelComponent by including that module in
 * one marked for the component; it adds no bindings of its own.
 */
package com.norravia.delivery.checkout.inputpage.section.pointPicker;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = PointPickerModule.class
)
@InstallIn({ViewModelComponent.class})
@dagger.Module(
    includes = PointPickerModule.class
)
public final class HiltWrapper_PointPickerModule {
}
