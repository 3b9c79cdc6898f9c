/*
 * Declares the entry point the activity-scoped Hilt component exposes for filling a
 * CheckoutConfirmationActivity's injected fields; Hilt_CheckoutConfirmationActivity casts its
 * component to this interface.
 */
package com.norravia.delivery.pl.impl.ui.buyer.checkout.confirmation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CheckoutConfirmationActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CheckoutConfirmationActivity_GeneratedInjector {
  /**
   * Called once per activity instance from Hilt_CheckoutConfirmationActivity.inject, which guards
   * against repeats.
   */
  void injectCheckoutConfirmationActivity(CheckoutConfirmationActivity checkoutConfirmationActivity);
}
