package com.syletia.jobs.ad.impl.wiring;

import com.apollographql.apollo3.ApolloClient;
import com.apollographql.apollo3.api.http.HttpMethod;
import com.apollographql.apollo3.network.OkHttpExtensionsKt;
import com.norravia.common.auth.CredentialsExchange;
import com.norravia.common.core.helpers.UserSession;
import com.norravia.common.network.UserAgentProvider;
import com.norravia.common.network.adapter.SynchronousCallAdapterFactory;
import com.norravia.common.network.apollo.ApolloAuthInterceptor;
import com.norravia.common.network.apollo.ApolloAuthStrategyProvider;
import com.norravia.common.network.interceptors.EmptyBodyInterceptor;
import com.syletia.jobs.ad.helpers.JobAdCdbConsentHelper;
import com.syletia.jobs.ad.helpers.JobAdFragmentHelper;
import com.syletia.jobs.ad.helpers.JobAdHelper;
import com.syletia.jobs.ad.impl.cdbconsent.dialog.data.repository.CdbConsentRepository;
import com.syletia.jobs.ad.impl.cdbconsent.dialog.data.repository.CdbConsentRepositoryImpl;
import com.syletia.jobs.ad.impl.helpers.JobAdCdbConsentHelperImpl;
import com.syletia.jobs.ad.impl.helpers.JobAdFragmentHelperImpl;
import com.syletia.jobs.ad.impl.helpers.JobAdHelperImpl;
import com.syletia.jobs.ad.impl.jobad.data.repository.JobAdApplyRepository;
import com.syletia.jobs.ad.impl.jobad.data.repository.JobAdApplyRepositoryImpl;
import com.syletia.jobs.ad.impl.jobad.data.repository.JobAdDetailsRepository;
import com.syletia.jobs.ad.impl.jobad.data.repository.JobAdDetailsRepositoryImpl;
import com.syletia.jobs.ad.impl.network.JobAdAuthStrategyProvider;
import com.syletia.jobs.ad.impl.network.JobAdConfig;
import com.syletia.jobs.ad.impl.network.rest.JobsAdDetailsRestService;
import com.syletia.jobs.ad.impl.network.rest.JobsRestAuthorizationInterceptor;
import com.syletia.jobs.ad.impl.network.rest.JobsRestService;
import com.syletia.jobs.ad.impl.phones.data.repository.JobAdPhonesRepository;
import com.syletia.jobs.ad.impl.phones.data.repository.JobAdPhonesRepositoryImpl;
import com.syletia.jobs.ad.impl.recommendations.data.repository.JobAdRecommendationsRepository;
import com.syletia.jobs.ad.impl.recommendations.data.repository.JobAdRecommendationsRepositoryImpl;
import com.syletia.jobs.ad.impl.utils.ApolloClientExtKt;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Stand-in, in the build only, for HiltJobAdModule: its bindings of the job ad screen (helpers, details,
 * apply validation, recommendations, CDB consent and phones repositories) and its Apollo/OkHttp/REST
 * providers, built as HiltJobAdModule builds them. HiltJobAdModule stays out while the apply success page's
 * two repositories (ApplySuccessPageRepository, ApplySuccessPageCollectRepository) are absent: their only
 * callers are that page's use cases, absent too, and the page (ApplySuccessPageActivity) is out. Delete it
 * when that module comes in: these would then be bound twice.
 */
@Module
@InstallIn(SingletonComponent.class)
public abstract class JobAdHelperModule {

  @Binds
  abstract JobAdHelper bindJobAdHelper(JobAdHelperImpl impl);

  @Binds
  abstract JobAdCdbConsentHelper bindJobAdCdbConsentHelper(JobAdCdbConsentHelperImpl impl);

  @Binds
  abstract JobAdFragmentHelper bindJobAdFragmentHelper(JobAdFragmentHelperImpl impl);

  @Binds
  abstract JobAdDetailsRepository bindJobAdDetailsRepository(JobAdDetailsRepositoryImpl impl);

  @Binds
  abstract JobAdRecommendationsRepository bindJobAdRecommendationsRepository(JobAdRecommendationsRepositoryImpl impl);

  @Binds
  abstract JobAdApplyRepository bindJobAdApplyValidationRepository(JobAdApplyRepositoryImpl impl);

  @Binds
  abstract CdbConsentRepository bindCdbConsentRepository(CdbConsentRepositoryImpl impl);

  @Binds
  abstract JobAdPhonesRepository bindJobAdPhonesRepository(JobAdPhonesRepositoryImpl impl);

  @Provides
  @Named("JobAdAuthInterceptor")
  static ApolloAuthInterceptor provideApolloAuthInterceptor(CredentialsExchange credentialsExchange,
      @Named("JobAdAuthStrategyProvider") ApolloAuthStrategyProvider headersProvider) {
    return new ApolloAuthInterceptor(credentialsExchange, headersProvider);
  }

  @Provides
  @Named("JobAdAuthInterceptorAnonymous")
  static ApolloAuthInterceptor provideApolloAnonymousAuthInterceptor(CredentialsExchange credentialsExchange,
      @Named("JobAdAuthStrategyProviderAnonymous") ApolloAuthStrategyProvider headersProvider) {
    return new ApolloAuthInterceptor(credentialsExchange, headersProvider);
  }

  @Provides
  @Named("JobAdAuthStrategyProvider")
  static ApolloAuthStrategyProvider provideApolloAuthHeadersProvider(JobAdConfig jobAdConfig,
      UserAgentProvider userAgentProvider, UserSession userSession) {
    return new JobAdAuthStrategyProvider(jobAdConfig, userAgentProvider, userSession, false);
  }

  @Provides
  @Named("JobAdAuthStrategyProviderAnonymous")
  static ApolloAuthStrategyProvider provideApolloAnonymousAuthHeadersProvider(JobAdConfig jobAdConfig,
      UserAgentProvider userAgentProvider, UserSession userSession) {
    return new JobAdAuthStrategyProvider(jobAdConfig, userAgentProvider, userSession, true);
  }

  @Singleton
  @Provides
  @Named("JobAdApolloClient")
  static ApolloClient provideApolloClient(JobAdConfig jobAdConfig,
      @Named("JobAdHttpClient") OkHttpClient httpClient) {
    return OkHttpExtensionsKt.okHttpClient(new ApolloClient.Builder().serverUrl(jobAdConfig.getGraphqlApiUrl()),
        httpClient).build();
  }

  @Provides
  @Named("JobsRestAuthInterceptor")
  static Interceptor provideRestAuthInterceptor(CredentialsExchange credentialsExchange, JobAdConfig jobAdConfig,
      UserAgentProvider userAgentProvider, UserSession userSession) {
    return new JobsRestAuthorizationInterceptor(credentialsExchange, jobAdConfig, userAgentProvider, userSession);
  }

  @Singleton
  @Provides
  @Named("JobAdHttpClient")
  static OkHttpClient provideHttpClient(@Named("JobAdAuthInterceptor") ApolloAuthInterceptor authInterceptor,
      @Named("JobAdLoggingInterceptor") HttpLoggingInterceptor loggingInterceptor,
      @Named("isDeveloperMode") boolean isDeveloperMode) {
    return client(authInterceptor, loggingInterceptor, isDeveloperMode);
  }

  @Singleton
  @Provides
  @Named("JobAdHttpClientAnonymous")
  static OkHttpClient provideAnonymousHttpClient(
      @Named("JobAdAuthInterceptorAnonymous") ApolloAuthInterceptor authInterceptor,
      @Named("JobAdLoggingInterceptor") HttpLoggingInterceptor loggingInterceptor,
      @Named("isDeveloperMode") boolean isDeveloperMode) {
    return client(authInterceptor, loggingInterceptor, isDeveloperMode);
  }

  @Singleton
  @Provides
  @Named("JobsRestHttpClient")
  static OkHttpClient provideRestHttpClient(@Named("JobsRestAuthInterceptor") Interceptor authInterceptor,
      @Named("JobAdLoggingInterceptor") HttpLoggingInterceptor loggingInterceptor,
      @Named("isDeveloperMode") boolean isDeveloperMode) {
    return client(authInterceptor, loggingInterceptor, isDeveloperMode);
  }

  @Singleton
  @Provides
  @Named("JobsRestClient")
  static JobsRestService provideJobsRestApiService(@Named("JobsRestHttpClient") OkHttpClient client,
      JobAdConfig jobAdConfig, SynchronousCallAdapterFactory callAdapterFactory,
      @Named("KOTLIN_CONVERTER_FACTORY") Converter.Factory converterFactory,
      @Named("HTTP_LOGGING_INTERCEPTOR") Interceptor loggingInterceptor) {
    return retrofit(jobAdConfig.getRestApiUrl(), client, callAdapterFactory, converterFactory, loggingInterceptor)
        .create(JobsRestService.class);
  }

  @Singleton
  @Provides
  @Named("JobAdRestClient")
  static JobsAdDetailsRestService provideJobsAdDetailsRestService(@Named("BASE_REST_API_URL") String baseUrl,
      @Named("HTTP_REST_API") OkHttpClient client, SynchronousCallAdapterFactory callAdapterFactory,
      @Named("KOTLIN_CONVERTER_FACTORY") Converter.Factory converterFactory,
      @Named("HTTP_LOGGING_INTERCEPTOR") Interceptor loggingInterceptor) {
    return retrofit(baseUrl, client, callAdapterFactory, converterFactory, loggingInterceptor)
        .create(JobsAdDetailsRestService.class);
  }

  @Provides
  @Named("JobAdLoggingInterceptor")
  static HttpLoggingInterceptor provideLoggingInterceptor() {
    HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
    interceptor.level(HttpLoggingInterceptor.Level.BODY);
    return interceptor;
  }

  @Singleton
  @Provides
  @Named("JobAdApolloAnonymousClientWithCaching")
  static ApolloClient provideApolloAnonymousClientWithCaching(@Named("JobAdApolloClient") ApolloClient basicClient) {
    return ApolloClientExtKt.useAnonymousAuthHeader(basicClient.newBuilder())
        .autoPersistedQueries()
        .enableAutoPersistedQueries(true)
        .httpMethod(HttpMethod.Get)
        .build();
  }

  @Singleton
  @Provides
  @Named("JobAdApolloAnonymousClientWithoutCaching")
  static ApolloClient provideApolloAnonymousClientWithoutCaching(JobAdConfig jobAdConfig,
      @Named("JobAdHttpClientAnonymous") OkHttpClient httpClient) {
    return ApolloClientExtKt.useAnonymousAuthHeader(
        OkHttpExtensionsKt.okHttpClient(new ApolloClient.Builder().serverUrl(jobAdConfig.getGraphqlApiUrl()),
            httpClient)).build();
  }

  /** The auth interceptor always; the logger as a network interceptor in developer mode only. */
  private static OkHttpClient client(Interceptor authInterceptor, HttpLoggingInterceptor loggingInterceptor,
      boolean isDeveloperMode) {
    OkHttpClient.Builder builder = new OkHttpClient().newBuilder().addInterceptor(authInterceptor);
    if (isDeveloperMode) {
      builder.addNetworkInterceptor(loggingInterceptor);
    }
    return builder.build();
  }

  /** The service's own copy of the client gets the logger and EmptyBodyInterceptor as network interceptors. */
  private static Retrofit retrofit(String baseUrl, OkHttpClient client, SynchronousCallAdapterFactory callAdapterFactory,
      Converter.Factory converterFactory, Interceptor loggingInterceptor) {
    OkHttpClient.Builder builder = client.newBuilder();
    builder.networkInterceptors().add(loggingInterceptor);
    builder.networkInterceptors().add(EmptyBodyInterceptor.INSTANCE);
    return new Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(converterFactory)
        .addCallAdapterFactory(callAdapterFactory)
        .client(builder.build())
        .build();
  }
}
