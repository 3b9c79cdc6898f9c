package com.syletia.olx.posting.di;

import android.content.Context;

import com.norravia.common.network.adapter.SynchronousCallAdapterFactory;
import com.norravia.common.network.interceptors.EmptyBodyInterceptor;
import com.syletia.olx.posting.PostingDataProvider;
import com.syletia.olx.posting.PostingDataProviderWithPartsImpl;
import com.syletia.posting.AdPostingService;
import com.syletia.posting.ApolloService;
import com.syletia.posting.CatalogsService;
import com.syletia.posting.PostingService;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import pl.velvolin.extensions.OkHttpClientExtKt;
import pl.velvolin.features.safedeal.domain.usecase.UaPayUseCase;
import pl.velvolin.features.safedeal.domain.usecase.UaPayUseCaseImpl;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Stand-in, in the build only, for the posting bindings of PostingModule (pl.velvolin.di.hilt): the posting API,
 * the category catalogue, the image store and the catalogue suggestions as Retrofit services, the form's photo limit
 * and the posting data provider, and the UA pay use case, built as PostingModule builds them. PostingModule stays
 * out while the rest of what it binds (the booking view provider, the form's Google map) is out or absent. Delete it
 * when PostingModule comes in: these would then be bound twice.
 */
@Module
@InstallIn(SingletonComponent.class)
public final class PostingDataModule {

  private PostingDataModule() {
  }

  @Provides
  @Named("default_max_photos_no")
  static int provideDefaultMaxPhotosNo(@ApplicationContext Context context) {
    return context.getResources().getInteger(pl.norravia.cee.R.integer.post_ad_max_photos);
  }

  @Provides
  @Singleton
  static PostingService providePostingService(@Named("BASE_REST_API_URL") String baseUrl,
      @Named("HTTP_REST_API") OkHttpClient client, SynchronousCallAdapterFactory callAdapterFactory,
      @Named("KOTLIN_CONVERTER_FACTORY") Converter.Factory converterFactory,
      @Named("HTTP_LOGGING_INTERCEPTOR") Interceptor loggingInterceptor) {
    return retrofit(baseUrl, client, callAdapterFactory, converterFactory, loggingInterceptor)
        .create(PostingService.class);
  }

  /** Only this service's client leaves out the Laquesis interceptors. */
  @Provides
  @Singleton
  static AdPostingService provideAdPostingService(@Named("BASE_CDN_API_URL") String baseUrl,
      @Named("HTTP_REST_API") OkHttpClient client, SynchronousCallAdapterFactory callAdapterFactory,
      @Named("KOTLIN_CONVERTER_FACTORY") Converter.Factory converterFactory,
      @Named("HTTP_LOGGING_INTERCEPTOR") Interceptor loggingInterceptor) {
    return retrofit(baseUrl, OkHttpClientExtKt.removeLaquesisInterceptors(client), callAdapterFactory,
        converterFactory, loggingInterceptor).create(AdPostingService.class);
  }

  @Provides
  @Singleton
  static ApolloService provideApolloService(@Named("country_code") String countryCode,
      @Named("HTTP_APOLLO") OkHttpClient client, SynchronousCallAdapterFactory callAdapterFactory,
      @Named("KOTLIN_CONVERTER_FACTORY") Converter.Factory converterFactory,
      @Named("HTTP_LOGGING_INTERCEPTOR") Interceptor loggingInterceptor) {
    return retrofit(apolloHostUrl(countryCode), client, callAdapterFactory, converterFactory, loggingInterceptor)
        .create(ApolloService.class);
  }

  @Provides
  @Singleton
  static CatalogsService provideCatalogsService(@Named("BASE_CATALOGS_API_URL") String baseUrl,
      @Named("HTTP_REST_API") OkHttpClient client, SynchronousCallAdapterFactory callAdapterFactory,
      @Named("KOTLIN_CONVERTER_FACTORY") Converter.Factory converterFactory,
      @Named("HTTP_LOGGING_INTERCEPTOR") Interceptor loggingInterceptor) {
    return retrofit(baseUrl, client, callAdapterFactory, converterFactory, loggingInterceptor)
        .create(CatalogsService.class);
  }

  /** The phone is left empty on a new ad where the country does not prefill it. */
  @Provides
  @Singleton
  static PostingDataProvider providePostingDataProvider(@ApplicationContext Context context,
      PostingService postingService, AdPostingService adPostingService, CatalogsService catalogsService,
      ApolloService apolloService, @Named("country_code") String countryCode,
      @Named("default_max_photos_no") int maxPhotos) {
    return new PostingDataProviderWithPartsImpl(
        !context.getResources().getBoolean(com.syletia.olx.posting.R.bool.post_ad_phone_prefilled),
        postingService, adPostingService, catalogsService, apolloService, apolloHostUrl(countryCode), maxPhotos);
  }

  /** The image store's host for the country: Ireland's for Poland, Portugal and Ukraine, else Frankfurt's. */
  static String apolloHostUrl(String countryCode) {
    switch (countryCode) {
      case "pt":
      case "pl":
      case "ua":
        return "https://ireland.apollo.olxcdn.com";
      default:
        return "https://frankfurt.apollo.olxcdn.com";
    }
  }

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

  @Provides
  static UaPayUseCase provideUaPayUseCase(UaPayUseCaseImpl uaPayUseCase) {
    return uaPayUseCase;
  }
}
