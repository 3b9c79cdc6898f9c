/*
 * Supplies the GetOrderRejectionFlagControlUseCase bound under the SellerRejection qualifier
 * through SellerRejectionModule.Companion.provideSellerRejectionFlagControlUseCase. It returns the
 * same type as the BuyerRejection flag factory, and only the qualifier tells the two bindings
 * apart, so swapping the qualifier would inject the buyer variant in seller code.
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
@QualifierMetadata("com.norravia.delivery.orderrejection.SellerRejection")
@DaggerGenerated
public final class SellerRejectionModule_Companion_ProvideSellerRejectionFlagControlUseCaseFactory implements Factory<GetOrderRejectionFlagControlUseCase> {
  /**
   * Read lazily on each get().
   */
  private final Provider<FlagControl> flagControlProvider;

  public SellerRejectionModule_Companion_ProvideSellerRejectionFlagControlUseCaseFactory(
      Provider<FlagControl> flagControlProvider) {
    this.flagControlProvider = flagControlProvider;
  }

  @Override
  public GetOrderRejectionFlagControlUseCase get() {
    // The FlagControl instance comes from the provider at call time, not at construction.
    return provideSellerRejectionFlagControlUseCase(flagControlProvider.get());
  }

  public static SellerRejectionModule_Companion_ProvideSellerRejectionFlagControlUseCaseFactory create(
      Provider<FlagControl> flagControlProvider) {
    // Construction has no side effects; the provider is only stored.
    return new SellerRejectionModule_Companion_ProvideSellerRejectionFlagControlUseCaseFactory(flagControlProvider);
  }

  public static GetOrderRejectionFlagControlUseCase provideSellerRejectionFlagControlUseCase(
      FlagControl flagControl) {
    // Fails with NullPointerException if the module method yields null.
    return Preconditions.checkNotNullFromProvides(SellerRejectionModule.Companion.provideSellerRejectionFlagControlUseCase(flagControl));
  }
}
