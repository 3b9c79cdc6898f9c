/*
 * Supplies an ApolloClient to Dagger by pulling a JobAdConfig and an OkHttpClient from their
 * providers and handing both to the module companion's provide method. The static entry point lets
 * callers pass ready instances directly, and it rejects a null client.
 */
package com.syletia.jobs.ad.impl.wiring;

import com.apollographql.apollo3.ApolloClient;
import com.syletia.jobs.ad.impl.network.JobAdConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * get() does not cache anything, so each call builds a new client.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class HiltJobAdModule_Companion_ProvideApolloClientNewFactory implements Factory<ApolloClient> {
  private final Provider<JobAdConfig> jobAdConfigProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  public HiltJobAdModule_Companion_ProvideApolloClientNewFactory(
      Provider<JobAdConfig> jobAdConfigProvider, Provider<OkHttpClient> httpClientProvider) {
    this.jobAdConfigProvider = jobAdConfigProvider;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public ApolloClient get() {
    // Both providers are queried on every call, config first, then the HTTP client.
    return provideApolloClientNew(jobAdConfigProvider.get(), httpClientProvider.get());
  }

  public static HiltJobAdModule_Companion_ProvideApolloClientNewFactory create(
      Provider<JobAdConfig> jobAdConfigProvider, Provider<OkHttpClient> httpClientProvider) {
    return new HiltJobAdModule_Companion_ProvideApolloClientNewFactory(jobAdConfigProvider, httpClientProvider);
  }

  public static ApolloClient provideApolloClientNew(JobAdConfig jobAdConfig,
      OkHttpClient httpClient) {
    // Throws NullPointerException if the module returns null, so the failure shows up at injection
    // time instead of at first use.
    return Preconditions.checkNotNullFromProvides(HiltJobAdModule.Companion.provideApolloClientNew(jobAdConfig, httpClient));
  }
}
