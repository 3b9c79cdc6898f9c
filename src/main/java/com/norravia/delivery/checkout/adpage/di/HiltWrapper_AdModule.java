/*
 * Includes AdModule in a module installed into Hilt's SingletonComponent, so AdModule's bindings
 * are available through that application-wide component.
 */
package com.norravia.delivery.checkout.adpage.di;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = AdModule.class
)
@dagger.Module(
    includes = AdModule.class
)
@InstallIn(SingletonComponent.class)
public final class HiltWrapper_AdModule {
}
