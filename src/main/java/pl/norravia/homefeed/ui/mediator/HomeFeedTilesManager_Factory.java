/*
 * Builds HomeFeedTilesManager objects from four providers: a Context qualified as the application
 * context, a Tracker, an ExperimentHelper and a CandidateProfileHelper. get() asks each provider
 * once per call and passes the results to newInstance, which calls the manager's constructor, so
 * every get() returns a new manager. create and the constructor only store the providers and
 * resolve nothing.
 */
package pl.norravia.homefeed.ui.mediator;

import android.content.Context;

import com.norravia.common.core.helpers.ExperimentHelper;
import com.norravia.common.util.Tracker;
import com.syletia.jobs.candidateprofile.CandidateProfileHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class HomeFeedTilesManager_Factory implements Factory<HomeFeedTilesManager> {
  private final Provider<Context> contextProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<ExperimentHelper> experimentHelperProvider;

  private final Provider<CandidateProfileHelper> candidateProfileHelperProvider;

  public HomeFeedTilesManager_Factory(Provider<Context> contextProvider,
      Provider<Tracker> trackerProvider, Provider<ExperimentHelper> experimentHelperProvider,
      Provider<CandidateProfileHelper> candidateProfileHelperProvider) {
    this.contextProvider = contextProvider;
    this.trackerProvider = trackerProvider;
    this.experimentHelperProvider = experimentHelperProvider;
    this.candidateProfileHelperProvider = candidateProfileHelperProvider;
  }

  /**
   * Providers are read in constructor-parameter order; if a later one throws, the values already
   * fetched are dropped and no manager is built.
   */
  @Override
  public HomeFeedTilesManager get() {
    return newInstance(contextProvider.get(), trackerProvider.get(), experimentHelperProvider.get(), candidateProfileHelperProvider.get());
  }

  public static HomeFeedTilesManager_Factory create(Provider<Context> contextProvider,
      Provider<Tracker> trackerProvider, Provider<ExperimentHelper> experimentHelperProvider,
      Provider<CandidateProfileHelper> candidateProfileHelperProvider) {
    return new HomeFeedTilesManager_Factory(contextProvider, trackerProvider, experimentHelperProvider, candidateProfileHelperProvider);
  }

  /**
   * Lets callers that already hold the four values build a manager without providers; it adds no
   * checks before calling the constructor.
   */
  public static HomeFeedTilesManager newInstance(Context context, Tracker tracker,
      ExperimentHelper experimentHelper, CandidateProfileHelper candidateProfileHelper) {
    return new HomeFeedTilesManager(context, tracker, experimentHelper, candidateProfileHelper);
  }
}
