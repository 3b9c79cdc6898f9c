/*
 * Builds OptInKycImpl for Dagger from seven dependencies: an OptInKycApi, a TraderApiService, a
 * FlagControl, a Tracker, a staging flag, a market string and a verification flag. The constructor
 * and create() only store the providers. get() resolves every provider in a fixed order on each
 * call and passes the values to newInstance, which calls the constructor. Nothing is cached here,
 * so each get() yields a new OptInKycImpl.
 */
package com.norravia.delivery.optin.kyc;

import com.norravia.common.util.Tracker;
import com.norravia.delivery.flagcontrol.FlagControl;
import com.norravia.useraccounts.data.TraderApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class OptInKycImpl_Factory implements Factory<OptInKycImpl> {
  private final Provider<OptInKycApi> apiProvider;

  private final Provider<TraderApiService> traderApiProvider;

  private final Provider<FlagControl> flagControlProvider;

  private final Provider<Tracker> trackerProvider;

  /**
   * isStagingProvider and verificationEnabledProvider both supply Boolean, so the compiler cannot
   * catch them being swapped. Only their position in get() and newInstance keeps them apart.
   */
  private final Provider<Boolean> isStagingProvider;

  private final Provider<String> marketProvider;

  private final Provider<Boolean> verificationEnabledProvider;

  public OptInKycImpl_Factory(Provider<OptInKycApi> apiProvider,
      Provider<TraderApiService> traderApiProvider, Provider<FlagControl> flagControlProvider,
      Provider<Tracker> trackerProvider, Provider<Boolean> isStagingProvider,
      Provider<String> marketProvider, Provider<Boolean> verificationEnabledProvider) {
    this.apiProvider = apiProvider;
    this.traderApiProvider = traderApiProvider;
    this.flagControlProvider = flagControlProvider;
    this.trackerProvider = trackerProvider;
    this.isStagingProvider = isStagingProvider;
    this.marketProvider = marketProvider;
    this.verificationEnabledProvider = verificationEnabledProvider;
  }

  @Override
  public OptInKycImpl get() {
    // The argument order here must match newInstance's parameters. Both Boolean values are unboxed
    // into boolean parameters, so a null from either provider throws NullPointerException before
    // the constructor runs.
    return newInstance(apiProvider.get(), traderApiProvider.get(), flagControlProvider.get(), trackerProvider.get(), isStagingProvider.get(), marketProvider.get(), verificationEnabledProvider.get());
  }

  public static OptInKycImpl_Factory create(Provider<OptInKycApi> apiProvider,
      Provider<TraderApiService> traderApiProvider, Provider<FlagControl> flagControlProvider,
      Provider<Tracker> trackerProvider, Provider<Boolean> isStagingProvider,
      Provider<String> marketProvider, Provider<Boolean> verificationEnabledProvider) {
    return new OptInKycImpl_Factory(apiProvider, traderApiProvider, flagControlProvider, trackerProvider, isStagingProvider, marketProvider, verificationEnabledProvider);
  }

  /**
   * Takes already-resolved values and calls the constructor directly, bypassing the providers and
   * get().
   */
  public static OptInKycImpl newInstance(OptInKycApi api, TraderApiService traderApi,
      FlagControl flagControl, Tracker tracker, boolean isStaging, String market,
      boolean verificationEnabled) {
    return new OptInKycImpl(api, traderApi, flagControl, tracker, isStaging, market, verificationEnabled);
  }
}
