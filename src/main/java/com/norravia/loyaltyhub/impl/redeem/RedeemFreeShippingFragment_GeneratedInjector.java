/*
 * Hilt entry point installed in the fragment component; calling its method with a
 * RedeemFreeShippingFragment sets that fragment's injected members.
 */
package com.norravia.loyaltyhub.impl.redeem;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RedeemFreeShippingFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RedeemFreeShippingFragment_GeneratedInjector {
  void injectRedeemFreeShippingFragment(RedeemFreeShippingFragment redeemFreeShippingFragment);
}
