/*
 * An entry point installed in Hilt's FragmentComponent, whose single method fills the injectable
 * fields of a FeaturesDialogFragment.
 */
package com.syletia.olx.monetization.presentation.features;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FeaturesDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FeaturesDialogFragment_GeneratedInjector {
  void injectFeaturesDialogFragment(FeaturesDialogFragment featuresDialogFragment);
}
