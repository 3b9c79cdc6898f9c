/*
 * Supplies the GetOrderRejectionFlagControlUseCase bound under the BuyerRejection qualifier by
 * handing a FlagControl to
 * SellerRejectionModule.Companion.provideBuyerCancellationFlagControlFeature. Each get() pulls a
 * FlagControl from its Provider and calls the module method again. The Singleton scope appears
 * only as metadata, and no caching happens in this class.
 */
package com.norravia.delivery.orderrejection;

import com.norravia.delivery.flagcontrol.FlagControl;
import com.norravia.delivery.orderrejection.domain.GetOrderRejectionFlagControlUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.norravia.delivery.orderrejection.BuyerRejection")
@DaggerGenerated
public final class SellerRejectionModule_Companion_ProvideBuyerCancellationFlagControlFeatureFactory implements Factory<GetOrderRejectionFlagControlUseCase> {
  /**
   * Not resolved at construction; it is read once per get() call.
   */
  private final Provider<FlagControl> flagControlProvider;

  public SellerRejectionModule_Companion_ProvideBuyerCancellationFlagControlFeatureFactory(
      Provider<FlagControl> flagControlProvider) {
    this.flagControlProvider = flagControlProvider;
  }

  @Override
  public GetOrderRejectionFlagControlUseCase get() {
    return provideBuyerCancellationFlagControlFeature(flagControlProvider.get());
  }

  /**
   * Only wraps the provider, so nothing is created until get() runs.
   */
  public static SellerRejectionModule_Companion_ProvideBuyerCancellationFlagControlFeatureFactory create(
      Provider<FlagControl> flagControlProvider) {
    return new SellerRejectionModule_Companion_ProvideBuyerCancellationFlagControlFeatureFactory(flagControlProvider);
  }

  /**
   * The static form lets callers that already hold a FlagControl skip the Provider.
   */
  public static GetOrderRejectionFlagControlUseCase provideBuyerCancellationFlagControlFeature(
      FlagControl flagControl) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null use case never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(SellerRejectionModule.Companion.provideBuyerCancellationFlagControlFeature(flagControl));
  }
}
