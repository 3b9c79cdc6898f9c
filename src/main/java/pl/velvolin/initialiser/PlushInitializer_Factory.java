/*
 * Supplies PlushInitializer to Dagger from eight providers: PlushConfig, UserSession, a
 * developer-mode Boolean, Tracker, BugTrackerInterface, ChatHelper, FcmTokenHandler and coroutine
 * dispatchers. The constructor and create() only keep the providers. Each get() reads all eight
 * once, in that order, and passes the values to newInstance, which calls the PlushInitializer
 * constructor.
 */
package pl.velvolin.initialiser;

import com.solrarel.plush.PlushConfig;
import com.norravia.common.core.helpers.UserSession;
import com.norravia.common.domain.AppCoroutineDispatchers;
import com.norravia.common.util.BugTrackerInterface;
import com.norravia.common.util.Tracker;
import com.norravia.fcm.handler.FcmTokenHandler;
import com.syletia.chat.ChatHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class PlushInitializer_Factory implements Factory<PlushInitializer> {
  private final Provider<PlushConfig> plushConfigProvider;

  private final Provider<UserSession> userSessionProvider;

  // This is the only primitive dependency. Its Boolean is unboxed in get(), so a null from this
  // provider fails with NullPointerException.
  private final Provider<Boolean> isDeveloperModeProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<BugTrackerInterface> bugTrackerProvider;

  private final Provider<ChatHelper> chatHelperProvider;

  private final Provider<FcmTokenHandler> fcmTokenHandlerProvider;

  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  public PlushInitializer_Factory(Provider<PlushConfig> plushConfigProvider,
      Provider<UserSession> userSessionProvider, Provider<Boolean> isDeveloperModeProvider,
      Provider<Tracker> trackerProvider, Provider<BugTrackerInterface> bugTrackerProvider,
      Provider<ChatHelper> chatHelperProvider, Provider<FcmTokenHandler> fcmTokenHandlerProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    this.plushConfigProvider = plushConfigProvider;
    this.userSessionProvider = userSessionProvider;
    this.isDeveloperModeProvider = isDeveloperModeProvider;
    this.trackerProvider = trackerProvider;
    this.bugTrackerProvider = bugTrackerProvider;
    this.chatHelperProvider = chatHelperProvider;
    this.fcmTokenHandlerProvider = fcmTokenHandlerProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public PlushInitializer get() {
    // Every call builds a new PlushInitializer. Whether the dependencies inside it are fresh or
    // shared depends only on how each provider is scoped.
    return newInstance(plushConfigProvider.get(), userSessionProvider.get(), isDeveloperModeProvider.get(), trackerProvider.get(), bugTrackerProvider.get(), chatHelperProvider.get(), fcmTokenHandlerProvider.get(), dispatchersProvider.get());
  }

  // Wraps the providers without reading them, so a failing dependency shows up at get(), not here.
  public static PlushInitializer_Factory create(Provider<PlushConfig> plushConfigProvider,
      Provider<UserSession> userSessionProvider, Provider<Boolean> isDeveloperModeProvider,
      Provider<Tracker> trackerProvider, Provider<BugTrackerInterface> bugTrackerProvider,
      Provider<ChatHelper> chatHelperProvider, Provider<FcmTokenHandler> fcmTokenHandlerProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    return new PlushInitializer_Factory(plushConfigProvider, userSessionProvider, isDeveloperModeProvider, trackerProvider, bugTrackerProvider, chatHelperProvider, fcmTokenHandlerProvider, dispatchersProvider);
  }

  // Bypasses the providers for callers that already hold resolved values. It passes them straight
  // to the constructor with no checks of its own.
  public static PlushInitializer newInstance(PlushConfig plushConfig, UserSession userSession,
      boolean isDeveloperMode, Tracker tracker, BugTrackerInterface bugTracker,
      ChatHelper chatHelper, FcmTokenHandler fcmTokenHandler, AppCoroutineDispatchers dispatchers) {
    return new PlushInitializer(plushConfig, userSession, isDeveloperMode, tracker, bugTracker, chatHelper, fcmTokenHandler, dispatchers);
  }
}
