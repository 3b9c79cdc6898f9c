/*
 * Builds RatingControllerImpl objects for dependency injection. get() takes a RatingHelper, a
 * RatingDashboardHelper and a Tracker from their providers and passes them to the constructor
 * through newInstance. It then sets the ExperimentHelper on the finished object through
 * RatingControllerImpl_MembersInjector. No scope is declared, so each get() call builds a new
 * controller and asks all four providers again.
 */
package com.norravia.sellerreputation.ratings.ui.data;

import com.norravia.common.core.helpers.ExperimentHelper;
import com.norravia.common.util.Tracker;
import com.norravia.sellerreputation.ratings.RatingDashboardHelper;
import com.norravia.sellerreputation.ratings.RatingHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RatingControllerImpl_Factory implements Factory<RatingControllerImpl> {
  private final Provider<RatingHelper> helperProvider;

  /**
   * Supplies the RatingDashboardHelper passed as the constructor's second argument.
   */
  private final Provider<RatingDashboardHelper> helpPageHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<ExperimentHelper> experimentHelperProvider;

  public RatingControllerImpl_Factory(Provider<RatingHelper> helperProvider,
      Provider<RatingDashboardHelper> helpPageHelperProvider, Provider<Tracker> trackerProvider,
      Provider<ExperimentHelper> experimentHelperProvider) {
    this.helperProvider = helperProvider;
    this.helpPageHelperProvider = helpPageHelperProvider;
    this.trackerProvider = trackerProvider;
    this.experimentHelperProvider = experimentHelperProvider;
  }

  @Override
  public RatingControllerImpl get() {
    RatingControllerImpl instance = newInstance(helperProvider.get(), helpPageHelperProvider.get(), trackerProvider.get());
    // The experiment helper is not a constructor argument, so it can only be set after
    // construction. Until this line runs, the new instance holds no ExperimentHelper from this
    // factory.
    RatingControllerImpl_MembersInjector.injectExperimentHelper(instance, experimentHelperProvider.get());
    return instance;
  }

  /**
   * Only wraps the providers and calls none of them, so no dependency is built until get() runs.
   */
  public static RatingControllerImpl_Factory create(Provider<RatingHelper> helperProvider,
      Provider<RatingDashboardHelper> helpPageHelperProvider, Provider<Tracker> trackerProvider,
      Provider<ExperimentHelper> experimentHelperProvider) {
    return new RatingControllerImpl_Factory(helperProvider, helpPageHelperProvider, trackerProvider, experimentHelperProvider);
  }

  /**
   * Builds the controller from constructor arguments only. A caller that uses this instead of
   * get() must set the ExperimentHelper itself, as get() does.
   */
  public static RatingControllerImpl newInstance(RatingHelper helper,
      RatingDashboardHelper helpPageHelper, Tracker tracker) {
    return new RatingControllerImpl(helper, helpPageHelper, tracker);
  }
}
