/*
 * Installs SellerRejectionModule into Hilt's SingletonComponent by including it from an otherwise
 * empty module. This makes that module's bindings available in the singleton component.
 */
package com.norravia.delivery.orderrejection;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@dagger.Module(includes = SellerRejectionModule.class)
@InstallIn(SingletonComponent.class)
@OriginatingElement(
        topLevelClass = SellerRejectionModule.class
)
public final class HiltWrapper_SellerRejectionModule {
}
