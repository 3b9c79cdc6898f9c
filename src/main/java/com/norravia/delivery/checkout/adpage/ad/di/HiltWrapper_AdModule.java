/*
 * Installs AdModule into Hilt's SingletonComponent by including it in this empty module, so its
 * bindings are available application-wide.
 */
package com.norravia.delivery.checkout.adpage.ad.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@Module(
    includes = AdModule.class
)
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = AdModule.class
)
public final class HiltWrapper_AdModule {
}
