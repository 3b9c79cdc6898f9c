/*
 * Dagger factory for a MarketplaceApi made by
 * HiltDeliveryModule.Companion.provideMarketplaceRestApi from an OkHttpClient and a marketplace
 * host string. get() resolves both providers and passes their values through the static method,
 * which null-checks the module's result. The Singleton scope in the metadata is applied by the
 * Dagger component; this factory itself caches nothing.
 */
package com.norravia.delivery.pl.impl.wiring;

import com.norravia.delivery.pl.impl.data.remote.MarketplaceApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class HiltDeliveryModule_Companion_ProvideMarketplaceRestApiFactory implements Factory<MarketplaceApi> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<String> marketplaceHostProvider;

  public HiltDeliveryModule_Companion_ProvideMarketplaceRestApiFactory(
      Provider<OkHttpClient> clientProvider, Provider<String> marketplaceHostProvider) {
    this.clientProvider = clientProvider;
    this.marketplaceHostProvider = marketplaceHostProvider;
  }

  @Override
  public MarketplaceApi get() {
    // The client is resolved first and the host second, on every call.
    return provideMarketplaceRestApi(clientProvider.get(), marketplaceHostProvider.get());
  }

  public static HiltDeliveryModule_Companion_ProvideMarketplaceRestApiFactory create(
      Provider<OkHttpClient> clientProvider, Provider<String> marketplaceHostProvider) {
    return new HiltDeliveryModule_Companion_ProvideMarketplaceRestApiFactory(clientProvider, marketplaceHostProvider);
  }

  public static MarketplaceApi provideMarketplaceRestApi(OkHttpClient client, String marketplaceHost
  ) {
    // If the module method returns null, checkNotNullFromProvides throws NullPointerException
    // instead of handing back null.
    return Preconditions.checkNotNullFromProvides(HiltDeliveryModule.Companion.provideMarketplaceRestApi(client, marketplaceHost));
  }
}
