/*
 * Declares the entry point the activity-scoped Hilt component exposes for filling a
 * CheckoutSuccessActivity's injected fields; Hilt_CheckoutSuccessActivity casts its component to
 * this interface.
 */
package com.norravia.delivery.pl.impl.ui.buyer.checkout.success;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CheckoutSuccessActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CheckoutSuccessActivity_GeneratedInjector {
  void injectCheckoutSuccessActivity(CheckoutSuccessActivity checkoutSuccessActivity);
}
