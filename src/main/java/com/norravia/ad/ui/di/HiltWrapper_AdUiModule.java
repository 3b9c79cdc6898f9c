package com.norravia.ad.ui.di;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Installs AdUiModule into the Hilt singleton component, so its bindings live as long as the
 * application.
 */
@OriginatingElement(
    topLevelClass = AdUiModule.class
)
@dagger.Module(
    includes = AdUiModule.class
)
@InstallIn(SingletonComponent.class)
public final class HiltWrapper_AdUiModule {
}
