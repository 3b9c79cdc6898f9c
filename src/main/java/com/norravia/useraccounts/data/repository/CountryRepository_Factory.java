/*
 * Produces CountryRepository objects from four providers: two String providers for market and
 * country code, the API service, and the countries model mapper. get() resolves all four on each
 * call and forwards them to newInstance, which holds the only constructor call in this class.
 */
package com.norravia.useraccounts.data.repository;

import com.norravia.useraccounts.data.TraderApiService;
import com.norravia.useraccounts.data.repository.mapper.AvailableCountiesModelMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityRetainedScoped")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class CountryRepository_Factory implements Factory<CountryRepository> {
  /**
   * Both String providers have the same type, so only their position keeps them apart. The Named
   * qualifier metadata shows that they are distinguished by name where they are bound.
   */
  private final Provider<String> marketProvider;

  private final Provider<String> countryCodeProvider;

  private final Provider<TraderApiService> traderServiceProvider;

  private final Provider<AvailableCountiesModelMapper> availableCountiesModelMapperProvider;

  public CountryRepository_Factory(Provider<String> marketProvider,
      Provider<String> countryCodeProvider, Provider<TraderApiService> traderServiceProvider,
      Provider<AvailableCountiesModelMapper> availableCountiesModelMapperProvider) {
    this.marketProvider = marketProvider;
    this.countryCodeProvider = countryCodeProvider;
    this.traderServiceProvider = traderServiceProvider;
    this.availableCountiesModelMapperProvider = availableCountiesModelMapperProvider;
  }

  @Override
  public CountryRepository get() {
    return newInstance(marketProvider.get(), countryCodeProvider.get(), traderServiceProvider.get(), availableCountiesModelMapperProvider.get());
  }

  public static CountryRepository_Factory create(Provider<String> marketProvider,
      Provider<String> countryCodeProvider, Provider<TraderApiService> traderServiceProvider,
      Provider<AvailableCountiesModelMapper> availableCountiesModelMapperProvider) {
    return new CountryRepository_Factory(marketProvider, countryCodeProvider, traderServiceProvider, availableCountiesModelMapperProvider);
  }

  /**
   * Argument order is market, then countryCode. Swapping two Strings still compiles, so passing
   * (c1, m1) instead of (m1, c1) builds a repository whose market is c1 and whose country code is
   * m1.
   */
  public static CountryRepository newInstance(String market, String countryCode,
      TraderApiService traderService,
      AvailableCountiesModelMapper availableCountiesModelMapper) {
    return new CountryRepository(market, countryCode, traderService, availableCountiesModelMapper);
  }
}
