package com.norravia.delivery.pl.impl.ui.buyer.checkout;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point used to inject members into a {@link CheckoutActivity} instance.
 */
@OriginatingElement(
    topLevelClass = CheckoutActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CheckoutActivity_GeneratedInjector {
  /**
   * Implemented by the activity-scoped component; the call sets every injected field of the given
   * activity in one pass.
   */
  void injectCheckoutActivity(CheckoutActivity checkoutActivity);
}
