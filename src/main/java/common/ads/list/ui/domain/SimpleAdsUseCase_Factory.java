/*
 * Builds SimpleAdsUseCase for injection: create keeps the listing API provider, and each get asks
 * that provider again and passes its result to a new use case.
 */
package common.ads.list.ui.domain;

import com.norravia.listing.api.ListingApiService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal"
})
public final class SimpleAdsUseCase_Factory implements Factory<SimpleAdsUseCase> {
  private final Provider<ListingApiService> listingApiProvider;

  private SimpleAdsUseCase_Factory(Provider<ListingApiService> listingApiProvider) {
    this.listingApiProvider = listingApiProvider;
  }

  @Override
  public SimpleAdsUseCase get() {
    // The provider is read here at each get, not when the factory is made.
    return newInstance(listingApiProvider.get());
  }

  public static SimpleAdsUseCase_Factory create(Provider<ListingApiService> listingApiProvider) {
    return new SimpleAdsUseCase_Factory(listingApiProvider);
  }

  public static SimpleAdsUseCase newInstance(ListingApiService listingApi) {
    return new SimpleAdsUseCase(listingApi);
  }
}
