/*
 * Registers InputPageModule with SingletonComponent by including it in a module installed there,
 * making its bindings available application-wide.
 */
package com.norravia.delivery.checkout.inputpage;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = InputPageModule.class
)
@dagger.Module(
    includes = InputPageModule.class
)
@InstallIn({SingletonComponent.class})
public final class HiltWrapper_InputPageModule {
}
