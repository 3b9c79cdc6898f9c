/*
 * Puts the bindings of PointPickerModule into Hilt's ViewModelComponent by including that module,
 * so every ViewModel-scoped graph can use them.
 */
package com.norravia.delivery.sellerconfirmation.inputpage.section.pointPicker;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = PointPickerModule.class
)
@Module(
    includes = PointPickerModule.class
)
@InstallIn(ViewModelComponent.class)
public final class HiltWrapper_PointPickerModule {
}
