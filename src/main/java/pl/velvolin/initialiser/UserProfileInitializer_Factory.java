/*
 * Supplies UserProfileInitializer to Dagger from nine providers: UserSession, UserNameProvider,
 * RestApiService, LanguageHelper, WalletText, LaquesisHelper, optional DataCollectionUtils,
 * optional UnifiedKycFlagProvider and coroutine dispatchers. create() and the constructor store
 * the providers without reading them. Each get() reads all nine once, in that order, and hands the
 * values to newInstance, which calls the constructor.
 */
package pl.velvolin.initialiser;

import com.norravia.common.core.helpers.UserSession;
import com.norravia.common.domain.AppCoroutineDispatchers;
import com.norravia.common.misc.wallet.WalletText;
import com.norravia.delivery.optin.kyc.UnifiedKycFlagProvider;
import com.norravia.useraccounts.datacollection.DataCollectionUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Optional;

import javax.inject.Provider;

import pl.velvolin.abtests.laquesis.LaquesisHelper;
import pl.velvolin.helpers.LanguageHelper;
import pl.velvolin.helpers.managers.UserNameProvider;
import pl.velvolin.logic.connection.services.restapi.RestApiService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class UserProfileInitializer_Factory implements Factory<UserProfileInitializer> {
  private final Provider<UserSession> userSessionProvider;

  // Unlike the other fields, this name has no Provider suffix, yet it holds the javax.inject
  // Provider of a UserNameProvider, not the UserNameProvider itself.
  private final Provider<UserNameProvider> userNameProvider;

  private final Provider<RestApiService> restApiServiceProvider;

  private final Provider<LanguageHelper> languageHelperProvider;

  private final Provider<WalletText> walletTextProvider;

  private final Provider<LaquesisHelper> laquesisHelperProvider;

  // These two providers yield Optional values, so a missing DataCollectionUtils or
  // UnifiedKycFlagProvider reaches the initializer as an empty Optional. The factory passes each
  // Optional on without unwrapping it.
  private final Provider<Optional<DataCollectionUtils>> dataCollectionUtilsProvider;

  private final Provider<Optional<UnifiedKycFlagProvider>> unifiedKycFlagProvider;

  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  public UserProfileInitializer_Factory(Provider<UserSession> userSessionProvider,
      Provider<UserNameProvider> userNameProvider, Provider<RestApiService> restApiServiceProvider,
      Provider<LanguageHelper> languageHelperProvider, Provider<WalletText> walletTextProvider,
      Provider<LaquesisHelper> laquesisHelperProvider,
      Provider<Optional<DataCollectionUtils>> dataCollectionUtilsProvider,
      Provider<Optional<UnifiedKycFlagProvider>> unifiedKycFlagProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    this.userSessionProvider = userSessionProvider;
    this.userNameProvider = userNameProvider;
    this.restApiServiceProvider = restApiServiceProvider;
    this.languageHelperProvider = languageHelperProvider;
    this.walletTextProvider = walletTextProvider;
    this.laquesisHelperProvider = laquesisHelperProvider;
    this.dataCollectionUtilsProvider = dataCollectionUtilsProvider;
    this.unifiedKycFlagProvider = unifiedKycFlagProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public UserProfileInitializer get() {
    // Each call builds a new UserProfileInitializer. A provider that throws stops the remaining
    // reads, which run in argument order, and nothing is built.
    return newInstance(userSessionProvider.get(), userNameProvider.get(), restApiServiceProvider.get(), languageHelperProvider.get(), walletTextProvider.get(), laquesisHelperProvider.get(), dataCollectionUtilsProvider.get(), unifiedKycFlagProvider.get(), dispatchersProvider.get());
  }

  // Wraps the nine providers without resolving any dependency, so calling this does no work beyond
  // allocating the factory.
  public static UserProfileInitializer_Factory create(Provider<UserSession> userSessionProvider,
      Provider<UserNameProvider> userNameProvider, Provider<RestApiService> restApiServiceProvider,
      Provider<LanguageHelper> languageHelperProvider, Provider<WalletText> walletTextProvider,
      Provider<LaquesisHelper> laquesisHelperProvider,
      Provider<Optional<DataCollectionUtils>> dataCollectionUtilsProvider,
      Provider<Optional<UnifiedKycFlagProvider>> unifiedKycFlagProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    return new UserProfileInitializer_Factory(userSessionProvider, userNameProvider, restApiServiceProvider, languageHelperProvider, walletTextProvider, laquesisHelperProvider, dataCollectionUtilsProvider, unifiedKycFlagProvider, dispatchersProvider);
  }

  // Accepts resolved values directly, bypassing the providers. The two Optional arguments are
  // passed through as given.
  public static UserProfileInitializer newInstance(UserSession userSession,
      UserNameProvider userNameProvider, RestApiService restApiService,
      LanguageHelper languageHelper, WalletText walletText, LaquesisHelper laquesisHelper,
      Optional<DataCollectionUtils> dataCollectionUtils,
      Optional<UnifiedKycFlagProvider> unifiedKycFlag, AppCoroutineDispatchers dispatchers) {
    return new UserProfileInitializer(userSession, userNameProvider, restApiService, languageHelper, walletText, laquesisHelper, dataCollectionUtils, unifiedKycFlag, dispatchers);
  }
}
