/*
 * Supplies TrackingHelper by combining a GetTrackingEventUsecase, a GetTrackingParameterUsecase
 * and a Tracker, each from its own provider, through InputPageModule's Companion
 * providesTrackingHelper. The scope metadata marks the binding as singleton, but get keeps nothing
 * and calls the module method with freshly resolved arguments every time. Sharing one instance
 * therefore has to come from how the component holds this factory. create is the graph's entry
 * point, and the static providesTrackingHelper serves callers that already hold the three
 * dependencies.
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

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class InputPageModule_Companion_ProvidesTrackingHelperFactory implements Factory<TrackingHelper> {
  private final Provider<GetTrackingEventUsecase> getTrackingEventUsecaseProvider;

  private final Provider<GetTrackingParameterUsecase> getTrackingParameterUsecaseProvider;

  private final Provider<Tracker> trackerProvider;

  public InputPageModule_Companion_ProvidesTrackingHelperFactory(
      Provider<GetTrackingEventUsecase> getTrackingEventUsecaseProvider,
      Provider<GetTrackingParameterUsecase> getTrackingParameterUsecaseProvider,
      Provider<Tracker> trackerProvider) {
    this.getTrackingEventUsecaseProvider = getTrackingEventUsecaseProvider;
    this.getTrackingParameterUsecaseProvider = getTrackingParameterUsecaseProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public TrackingHelper get() {
    // Providers run in argument order: event use case, then parameter use case, then tracker. An
    // exception from one stops the later ones from being called.
    return providesTrackingHelper(getTrackingEventUsecaseProvider.get(), getTrackingParameterUsecaseProvider.get(), trackerProvider.get());
  }

  public static InputPageModule_Companion_ProvidesTrackingHelperFactory create(
      Provider<GetTrackingEventUsecase> getTrackingEventUsecaseProvider,
      Provider<GetTrackingParameterUsecase> getTrackingParameterUsecaseProvider,
      Provider<Tracker> trackerProvider) {
    return new InputPageModule_Companion_ProvidesTrackingHelperFactory(getTrackingEventUsecaseProvider, getTrackingParameterUsecaseProvider, trackerProvider);
  }

  public static TrackingHelper providesTrackingHelper(
      GetTrackingEventUsecase getTrackingEventUsecase,
      GetTrackingParameterUsecase getTrackingParameterUsecase, Tracker tracker) {
    // A null helper from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(InputPageModule.Companion.providesTrackingHelper(getTrackingEventUsecase, getTrackingParameterUsecase, tracker));
  }
}
