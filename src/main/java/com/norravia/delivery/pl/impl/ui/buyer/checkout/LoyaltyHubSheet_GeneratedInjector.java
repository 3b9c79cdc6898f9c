/*
 * Hilt entry point installed in the fragment component; calling injectLoyaltyHubSheet fills the
 * sheet's injected members from that component.
 */
package com.norravia.delivery.pl.impl.ui.buyer.checkout;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LoyaltyHubSheet.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LoyaltyHubSheet_GeneratedInjector {
  void injectLoyaltyHubSheet(LoyaltyHubSheet loyaltyHubSheet);
}
