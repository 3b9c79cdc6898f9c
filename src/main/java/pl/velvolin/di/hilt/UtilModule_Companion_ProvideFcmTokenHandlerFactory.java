/*
 * Builds the FcmTokenHandler by handing a preferences helper, the token-update use case and a time
 * provider to the UtilModule companion. The constructor only stores the three providers. On each
 * call, get() resolves them in that order and passes the values to the static provide method,
 * which throws NullPointerException if the module returns null. This class does not enforce its
 * Singleton scope metadata and caches nothing.
 */
package pl.velvolin.di.hilt;

import com.norravia.common.preferences.MainPreferencesHelper;
import com.norravia.fcm.UpdateFcmTokenUseCase;
import com.norravia.fcm.handler.FcmTokenHandler;
import com.norravia.time.TimeProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UtilModule_Companion_ProvideFcmTokenHandlerFactory implements Factory<FcmTokenHandler> {
  private final Provider<MainPreferencesHelper> mainPreferencesHelperProvider;

  private final Provider<UpdateFcmTokenUseCase> updateFcmTokenUseCaseProvider;

  /**
   * Unlike the other fields, this name lacks the Provider suffix, yet it is also a Provider
   * wrapping a TimeProvider, not the TimeProvider itself.
   */
  private final Provider<TimeProvider> timeProvider;

  public UtilModule_Companion_ProvideFcmTokenHandlerFactory(
      Provider<MainPreferencesHelper> mainPreferencesHelperProvider,
      Provider<UpdateFcmTokenUseCase> updateFcmTokenUseCaseProvider,
      Provider<TimeProvider> timeProvider) {
    this.mainPreferencesHelperProvider = mainPreferencesHelperProvider;
    this.updateFcmTokenUseCaseProvider = updateFcmTokenUseCaseProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public FcmTokenHandler get() {
    // Each call fetches fresh values from all three providers before building, and a failure in an
    // earlier provider stops the later ones from being queried.
    return provideFcmTokenHandler(mainPreferencesHelperProvider.get(), updateFcmTokenUseCaseProvider.get(), timeProvider.get());
  }

  public static UtilModule_Companion_ProvideFcmTokenHandlerFactory create(
      Provider<MainPreferencesHelper> mainPreferencesHelperProvider,
      Provider<UpdateFcmTokenUseCase> updateFcmTokenUseCaseProvider,
      Provider<TimeProvider> timeProvider) {
    return new UtilModule_Companion_ProvideFcmTokenHandlerFactory(mainPreferencesHelperProvider, updateFcmTokenUseCaseProvider, timeProvider);
  }

  public static FcmTokenHandler provideFcmTokenHandler(
      MainPreferencesHelper mainPreferencesHelper, UpdateFcmTokenUseCase updateFcmTokenUseCase,
      TimeProvider timeProvider) {
    return Preconditions.checkNotNullFromProvides(UtilModule.Companion.provideFcmTokenHandler(mainPreferencesHelper, updateFcmTokenUseCase, timeProvider));
  }
}
