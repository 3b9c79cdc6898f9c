/*
 * Installs ViewModelModule into ViewModelComponent by including it, which makes its bindings
 * available within each ViewModel's component.
 */
package com.norravia.delivery.checkout.inputpage;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ViewModelModule.class
)
@dagger.Module(
    includes = ViewModelModule.class
)
@InstallIn(ViewModelComponent.class)
public final class HiltWrapper_ViewModelModule {
}
