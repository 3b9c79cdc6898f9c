/*
 * Declares the entry point through which the fragment-scoped Hilt component injects a
 * DeliveryRejectionDialog, by passing the dialog instance to its single method.
 */
package com.norravia.delivery.pl.impl.ui.buyer.delivery.rejection;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = DeliveryRejectionDialog.class
)
public interface DeliveryRejectionDialog_GeneratedInjector {
  void injectDeliveryRejectionDialog(DeliveryRejectionDialog deliveryRejectionDialog);
}
