/*
 * Builds LogOutUserUseCase objects from a SettingsApiService, a FcmTokenHandler and a
 * LoginManager, each read from its provider when get is called. The metadata records no scope and
 * nothing is cached, so each get call returns a new use case. newInstance skips the providers for
 * callers that already hold the three values.
 */
package com.syletia.olx.login.usecase;

import com.norravia.common.auth.LoginManager;
import com.norravia.fcm.handler.FcmTokenHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import pl.velvolin.settings.api.SettingsApiService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LogOutUserUseCase_Factory implements Factory<LogOutUserUseCase> {
  private final Provider<SettingsApiService> settingsApiServiceProvider;

  private final Provider<FcmTokenHandler> fcmTokenHandlerProvider;

  private final Provider<LoginManager> loginManagerProvider;

  public LogOutUserUseCase_Factory(Provider<SettingsApiService> settingsApiServiceProvider,
      Provider<FcmTokenHandler> fcmTokenHandlerProvider,
      Provider<LoginManager> loginManagerProvider) {
    this.settingsApiServiceProvider = settingsApiServiceProvider;
    this.fcmTokenHandlerProvider = fcmTokenHandlerProvider;
    this.loginManagerProvider = loginManagerProvider;
  }

  @Override
  public LogOutUserUseCase get() {
    // Each of the three providers is asked once per call, in constructor parameter order. If any
    // provider throws, construction stops before a LogOutUserUseCase is created.
    return newInstance(settingsApiServiceProvider.get(), fcmTokenHandlerProvider.get(), loginManagerProvider.get());
  }

  public static LogOutUserUseCase_Factory create(
      Provider<SettingsApiService> settingsApiServiceProvider,
      Provider<FcmTokenHandler> fcmTokenHandlerProvider,
      Provider<LoginManager> loginManagerProvider) {
    // Only stores the providers; none of them is read until get is called.
    return new LogOutUserUseCase_Factory(settingsApiServiceProvider, fcmTokenHandlerProvider, loginManagerProvider);
  }

  public static LogOutUserUseCase newInstance(SettingsApiService settingsApiService,
      FcmTokenHandler fcmTokenHandler, LoginManager loginManager) {
    return new LogOutUserUseCase(settingsApiService, fcmTokenHandler, loginManager);
  }
}
