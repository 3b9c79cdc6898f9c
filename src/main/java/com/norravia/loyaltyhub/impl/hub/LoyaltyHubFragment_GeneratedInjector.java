/*
 * Hilt entry point installed in the fragment component; the component implements the method so
 * that passing a LoyaltyHubFragment to it fills the fragment's injected fields.
 */
package com.norravia.loyaltyhub.impl.hub;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LoyaltyHubFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LoyaltyHubFragment_GeneratedInjector {
  void injectLoyaltyHubFragment(LoyaltyHubFragment loyaltyHubFragment);
}
