/*
 * Declares the Hilt entry point in FragmentComponent whose one method injects
 * SellerTakeRateInfoBottomSheet, so code holding the fragment component can cast it to this type
 * and inject the bottom sheet's fields.
 */
package com.norravia.delivery.pl.impl.ui.overview.details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SellerTakeRateInfoBottomSheet.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SellerTakeRateInfoBottomSheet_GeneratedInjector {
  void injectSellerTakeRateInfoBottomSheet(SellerTakeRateInfoBottomSheet sellerTakeRateInfoBottomSheet);
}
