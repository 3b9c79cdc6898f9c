package com.norravia.searchsuggestion.hilt;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Installs SearchModule into the Hilt singleton component, so its bindings live as long as the
 * application.
 */
@OriginatingElement(
    topLevelClass = SearchModule.class
)
@dagger.Module(
    includes = SearchModule.class
)
@InstallIn(SingletonComponent.class)
public final class HiltWrapper_SearchModule {
}
