/*
 * Hilt entry point in the fragment component for RedeemServiceFeeFixedDiscountFragment; invoking
 * the method fills that fragment's injected members.
 */
package com.norravia.loyaltyhub.impl.redeem;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Links this entry point to the fragment class it serves.
 */
@OriginatingElement(
    topLevelClass = RedeemServiceFeeFixedDiscountFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RedeemServiceFeeFixedDiscountFragment_GeneratedInjector {
  void injectRedeemServiceFeeFixedDiscountFragment(
      RedeemServiceFeeFixedDiscountFragment redeemServiceFeeFixedDiscountFragment);
}
