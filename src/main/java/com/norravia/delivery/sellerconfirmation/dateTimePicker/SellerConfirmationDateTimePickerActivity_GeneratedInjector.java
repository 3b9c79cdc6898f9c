/*
 * Entry point installed in ActivityComponent. The component implements it, so inject in
 * Hilt_SellerConfirmationDateTimePickerActivity can cast generatedComponent() to this type and
 * fill the activity's fields.
 */
package com.norravia.delivery.sellerconfirmation.dateTimePicker;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SellerConfirmationDateTimePickerActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SellerConfirmationDateTimePickerActivity_GeneratedInjector {
  void injectSellerConfirmationDateTimePickerActivity(
      SellerConfirmationDateTimePickerActivity sellerConfirmationDateTimePickerActivity);
}
