/*
 * Builds LogoutHelper objects from six dependencies: coroutine dispatchers, the settings API
 * service, the user manager, the chat helper, the login helper and history storage. One provider
 * per dependency is stored at construction. Each get() call asks all six providers and passes the
 * results, in constructor order, to newInstance. No LogoutHelper is cached, so every get() returns
 * a new object.
 */
package pl.velvolin.app.startup.activity;

import com.norravia.common.domain.AppCoroutineDispatchers;
import com.syletia.chat.ChatHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import pl.velvolin.helpers.storage.HistoryStorage;
import pl.velvolin.logic.UserManager;
import pl.velvolin.profile.LoginHelper;
import pl.velvolin.settings.api.SettingsApiService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LogoutHelper_Factory implements Factory<LogoutHelper> {
  // Each field is final and assigned only in the constructor. Their order matches the LogoutHelper
  // constructor parameters.
  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  private final Provider<SettingsApiService> settingsApiServiceProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<ChatHelper> chatHelperProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<HistoryStorage> historyStorageProvider;

  public LogoutHelper_Factory(Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<SettingsApiService> settingsApiServiceProvider,
      Provider<UserManager> userManagerProvider, Provider<ChatHelper> chatHelperProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<HistoryStorage> historyStorageProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.settingsApiServiceProvider = settingsApiServiceProvider;
    this.userManagerProvider = userManagerProvider;
    this.chatHelperProvider = chatHelperProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.historyStorageProvider = historyStorageProvider;
  }

  @Override
  public LogoutHelper get() {
    // Java evaluates the arguments left to right, so the providers are called from dispatchers
    // through history storage. If any one throws, the providers after it are skipped and no
    // LogoutHelper is built.
    return newInstance(dispatchersProvider.get(), settingsApiServiceProvider.get(), userManagerProvider.get(), chatHelperProvider.get(), loginHelperProvider.get(), historyStorageProvider.get());
  }

  // Same effect as the constructor. None of the six providers is checked or called until get()
  // runs.
  public static LogoutHelper_Factory create(Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<SettingsApiService> settingsApiServiceProvider,
      Provider<UserManager> userManagerProvider, Provider<ChatHelper> chatHelperProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<HistoryStorage> historyStorageProvider) {
    return new LogoutHelper_Factory(dispatchersProvider, settingsApiServiceProvider, userManagerProvider, chatHelperProvider, loginHelperProvider, historyStorageProvider);
  }

  // Builds the helper directly from already obtained dependencies. Callers that hold all six
  // objects can use it without going through the providers.
  public static LogoutHelper newInstance(AppCoroutineDispatchers dispatchers,
      SettingsApiService settingsApiService, UserManager userManager, ChatHelper chatHelper,
      LoginHelper loginHelper, HistoryStorage historyStorage) {
    return new LogoutHelper(dispatchers, settingsApiService, userManager, chatHelper, loginHelper, historyStorage);
  }
}
