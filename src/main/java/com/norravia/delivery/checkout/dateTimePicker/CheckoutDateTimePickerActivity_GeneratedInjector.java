/*
 * Declares the entry point, installed in Hilt's activity component, that injects a
 * CheckoutDateTimePickerActivity. Hilt_CheckoutDateTimePickerActivity.inject casts its component
 * to this interface and calls its single method.
 */
package com.norravia.delivery.checkout.dateTimePicker;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = CheckoutDateTimePickerActivity.class)
@GeneratedEntryPoint
public interface CheckoutDateTimePickerActivity_GeneratedInjector {
  void injectCheckoutDateTimePickerActivity(CheckoutDateTimePickerActivity checkoutDateTimePickerActivity);
}
