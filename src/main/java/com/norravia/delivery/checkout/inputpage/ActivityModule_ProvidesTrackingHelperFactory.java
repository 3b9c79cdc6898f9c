/*
 * Builds a TrackingHelper by fetching a GetTrackingEventUsecase, a GetTrackingParameterUsecase and
 * a Tracker from three providers and handing them to ActivityModule's providesTrackingHelper. The
 * get() method serves callers that hold a factory instance. The static create and
 * providesTrackingHelper methods let a caller build the factory or reach the module directly. No
 * state is kept beyond the three providers fixed at construction.
 */
package com.norravia.delivery.checkout.inputpage;

import com.norravia.common.util.Tracker;
import com.norravia.delivery.sectionflow.tracking.GetTrackingEventUsecase;
import com.norravia.delivery.sectionflow.tracking.GetTrackingParameterUsecase;
import com.norravia.delivery.sectionflow.tracking.TrackingHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActivityModule_ProvidesTrackingHelperFactory implements Factory<TrackingHelper> {
  private final Provider<GetTrackingEventUsecase> getTrackingEventUsecaseProvider;

  private final Provider<GetTrackingParameterUsecase> getTrackingParameterUsecaseProvider;

  private final Provider<Tracker> trackerProvider;

  public ActivityModule_ProvidesTrackingHelperFactory(
      Provider<GetTrackingEventUsecase> getTrackingEventUsecaseProvider,
      Provider<GetTrackingParameterUsecase> getTrackingParameterUsecaseProvider,
      Provider<Tracker> trackerProvider) {
    this.getTrackingEventUsecaseProvider = getTrackingEventUsecaseProvider;
    this.getTrackingParameterUsecaseProvider = getTrackingParameterUsecaseProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public TrackingHelper get() {
    // Each call asks all three providers again and builds through the module anew, so whether the
    // result is shared depends on the providers and the module, not on this factory.
    return providesTrackingHelper(getTrackingEventUsecaseProvider.get(), getTrackingParameterUsecaseProvider.get(), trackerProvider.get());
  }

  public static ActivityModule_ProvidesTrackingHelperFactory create(
      Provider<GetTrackingEventUsecase> getTrackingEventUsecaseProvider,
      Provider<GetTrackingParameterUsecase> getTrackingParameterUsecaseProvider,
      Provider<Tracker> trackerProvider) {
    return new ActivityModule_ProvidesTrackingHelperFactory(getTrackingEventUsecaseProvider, getTrackingParameterUsecaseProvider, trackerProvider);
  }

  public static TrackingHelper providesTrackingHelper(
      GetTrackingEventUsecase getTrackingEventUsecase,
      GetTrackingParameterUsecase getTrackingParameterUsecase, Tracker tracker) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null never reaches a dependent.
    return Preconditions.checkNotNullFromProvides(ActivityModule.INSTANCE.providesTrackingHelper(getTrackingEventUsecase, getTrackingParameterUsecase, tracker));
  }
}
