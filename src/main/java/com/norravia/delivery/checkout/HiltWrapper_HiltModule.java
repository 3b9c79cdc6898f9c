package com.norravia.delivery.checkout;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.android.components.FragmentComponent;

/**
 * Installs HiltModule into the fragment component, so hosting fragments can ask for
 * checkout's optional widgets.
 */
@OriginatingElement(
    topLevelClass = HiltModule.class
)
@dagger.Module(
    includes = HiltModule.class
)
@InstallIn(FragmentComponent.class)
public final class HiltWrapper_HiltModule {
}
