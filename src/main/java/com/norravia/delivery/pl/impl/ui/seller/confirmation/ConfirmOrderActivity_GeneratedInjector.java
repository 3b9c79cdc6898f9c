/*
 * Declares the Hilt entry point, installed in the activity component, through which that component
 * injects the fields of a ConfirmOrderActivity.
 */
package com.norravia.delivery.pl.impl.ui.seller.confirmation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ConfirmOrderActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ConfirmOrderActivity_GeneratedInjector {
  void injectConfirmOrderActivity(ConfirmOrderActivity confirmOrderActivity);
}
