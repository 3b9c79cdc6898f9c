/*
 * Builds a NotificationHubConfig from five dependencies: the application Context, the bug tracker,
 * the tracker, the experiment helper and the user session. Each get call resolves all five
 * providers in that order and passes the values to the module's provideConfig through a static
 * wrapper that rejects a null result. The Singleton scope and the ApplicationContext qualifier are
 * recorded as metadata. The qualifier marks the Context input as the application context.
 */
package pl.velvolin.di.hilt;

import android.content.Context;

import com.norravia.common.core.helpers.ExperimentHelper;
import com.norravia.common.core.helpers.UserSession;
import com.norravia.common.util.BugTrackerInterface;
import com.norravia.common.util.Tracker;
import com.syletia.comms.notificationhub.NotificationHubConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class NotificationHubModule_ProvideConfigFactory implements Factory<NotificationHubConfig> {
  /**
   * All five providers are stored unresolved, so no dependency is built before get runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<BugTrackerInterface> bugTrackerProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<ExperimentHelper> experimentHelperProvider;

  private final Provider<UserSession> userSessionProvider;

  public NotificationHubModule_ProvideConfigFactory(Provider<Context> contextProvider,
      Provider<BugTrackerInterface> bugTrackerProvider, Provider<Tracker> trackerProvider,
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<UserSession> userSessionProvider) {
    this.contextProvider = contextProvider;
    this.bugTrackerProvider = bugTrackerProvider;
    this.trackerProvider = trackerProvider;
    this.experimentHelperProvider = experimentHelperProvider;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public NotificationHubConfig get() {
    // Argument order matches provideConfig's parameter order. Every call fetches fresh values from
    // each provider.
    return provideConfig(contextProvider.get(), bugTrackerProvider.get(), trackerProvider.get(), experimentHelperProvider.get(), userSessionProvider.get());
  }

  public static NotificationHubModule_ProvideConfigFactory create(
      Provider<Context> contextProvider, Provider<BugTrackerInterface> bugTrackerProvider,
      Provider<Tracker> trackerProvider, Provider<ExperimentHelper> experimentHelperProvider,
      Provider<UserSession> userSessionProvider) {
    // Each call returns a new factory holding these providers.
    return new NotificationHubModule_ProvideConfigFactory(contextProvider, bugTrackerProvider, trackerProvider, experimentHelperProvider, userSessionProvider);
  }

  public static NotificationHubConfig provideConfig(Context context,
      BugTrackerInterface bugTracker, Tracker tracker, ExperimentHelper experimentHelper,
      UserSession userSession) {
    // The module object's provideConfig is called directly, and a null result throws instead of
    // reaching callers.
    return Preconditions.checkNotNullFromProvides(NotificationHubModule.INSTANCE.provideConfig(context, bugTracker, tracker, experimentHelper, userSession));
  }
}
