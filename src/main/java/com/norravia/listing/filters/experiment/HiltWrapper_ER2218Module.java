/*
 * Installs ER2218Module in the singleton component by including it, with the originating element
 * pointing back to that module.
 */
package com.norravia.listing.filters.experiment;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = ER2218Module.class
)
@InstallIn(SingletonComponent.class)
@Module(
    includes = {
      ER2218Module.class
    }
)
public final class HiltWrapper_ER2218Module {
}
