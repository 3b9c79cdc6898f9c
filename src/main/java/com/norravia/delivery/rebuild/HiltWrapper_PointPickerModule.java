/*
 * Installs PointPickerModule's bindings in the singleton component by including it, so they
 * resolve application-wide.
 */
package com.norravia.delivery.rebuild;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@Module(
    includes = PointPickerModule.class
)
@InstallIn({SingletonComponent.class})
@OriginatingElement(
    topLevelClass = PointPickerModule.class
)
public final class HiltWrapper_PointPickerModule {
}
