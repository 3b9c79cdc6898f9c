package com.norravia.auth.di;

import android.content.Context;
import com.norravia.auth.data.CIAMAuthService;
import com.norravia.common.network.interceptors.UserAgentInterceptor;
import javax.inject.Provider;
import retrofit2.Converter;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext", "javax.inject.Named"})
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class AuthenticationModule_Companion_ProvideCiamAuthServiceFactory implements Factory<CIAMAuthService> {
  private final Provider<Context> contextProvider;
  private final Provider<Boolean> isStagingProvider;
  private final Provider<UserAgentInterceptor> userAgentInterceptorProvider;
  private final Provider<Converter.Factory> converterFactoryProvider;

  public AuthenticationModule_Companion_ProvideCiamAuthServiceFactory(Provider<Context> contextProvider, Provider<Boolean> isStagingProvider, Provider<UserAgentInterceptor> userAgentInterceptorProvider, Provider<Converter.Factory> converterFactoryProvider) {
    this.contextProvider = contextProvider;
    this.isStagingProvider = isStagingProvider;
    this.userAgentInterceptorProvider = userAgentInterceptorProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public CIAMAuthService get() {
    return provideCiamAuthService(contextProvider.get(), isStagingProvider.get(), userAgentInterceptorProvider.get(), converterFactoryProvider.get());
  }

  public static AuthenticationModule_Companion_ProvideCiamAuthServiceFactory create(Provider<Context> contextProvider, Provider<Boolean> isStagingProvider, Provider<UserAgentInterceptor> userAgentInterceptorProvider, Provider<Converter.Factory> converterFactoryProvider) {
    return new AuthenticationModule_Companion_ProvideCiamAuthServiceFactory(contextProvider, isStagingProvider, userAgentInterceptorProvider, converterFactoryProvider);
  }

  public static CIAMAuthService provideCiamAuthService(Context context, boolean isStaging, UserAgentInterceptor userAgentInterceptor, Converter.Factory converterFactory) {
    return Preconditions.checkNotNullFromProvides(AuthenticationModule.Companion.provideCiamAuthService(context, isStaging, userAgentInterceptor, converterFactory));
  }
}
