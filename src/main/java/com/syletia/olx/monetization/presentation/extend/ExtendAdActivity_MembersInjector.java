/*
 * Sets three fields on an ExtendAdActivity: its tracking helper, its tracking parameters and its
 * experiment helper. The constructor or create() stores one Provider per field. Each injectMembers
 * call takes a fresh value from every provider and passes it to a static setter, which writes the
 * field directly. The static setters can also fill a single field on their own, without any
 * provider.
 */
package com.syletia.olx.monetization.presentation.extend;

import com.norravia.common.core.helpers.ExperimentHelper;
import com.norravia.common.util.TrackingHelper;
import com.norravia.common.util.TrackingHelperParameters;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ExtendAdActivity_MembersInjector implements MembersInjector<ExtendAdActivity> {
  /**
   * Providers are kept rather than their values, so get() runs on every injection. Whether each
   * activity gets a new object or a shared one depends on how the provider is bound.
   */
  private final Provider<TrackingHelper> trackingHelperProvider;

  private final Provider<TrackingHelperParameters> trackingHelperParametersProvider;

  private final Provider<ExperimentHelper> experimentHelperProvider;

  public ExtendAdActivity_MembersInjector(Provider<TrackingHelper> trackingHelperProvider,
      Provider<TrackingHelperParameters> trackingHelperParametersProvider,
      Provider<ExperimentHelper> experimentHelperProvider) {
    this.trackingHelperProvider = trackingHelperProvider;
    this.trackingHelperParametersProvider = trackingHelperParametersProvider;
    this.experimentHelperProvider = experimentHelperProvider;
  }

  /**
   * Same as the constructor, but the result is typed as the MembersInjector interface.
   */
  public static MembersInjector<ExtendAdActivity> create(
      Provider<TrackingHelper> trackingHelperProvider,
      Provider<TrackingHelperParameters> trackingHelperParametersProvider,
      Provider<ExperimentHelper> experimentHelperProvider) {
    return new ExtendAdActivity_MembersInjector(trackingHelperProvider, trackingHelperParametersProvider, experimentHelperProvider);
  }

  @Override
  public void injectMembers(ExtendAdActivity instance) {
    // Fields are filled in a fixed order. Each get() runs just before its setter, so if a later
    // provider throws, the earlier fields stay set and the rest stay untouched.
    injectTrackingHelper(instance, trackingHelperProvider.get());
    injectTrackingHelperParameters(instance, trackingHelperParametersProvider.get());
    injectExperimentHelper(instance, experimentHelperProvider.get());
  }

  /**
   * The annotation names, in full, the field that this setter writes.
   */
  @InjectedFieldSignature("com.syletia.olx.monetization.presentation.extend.ExtendAdActivity.trackingHelper")
  public static void injectTrackingHelper(ExtendAdActivity instance, TrackingHelper trackingHelper) {
    // The value is assigned without a null check, so a null from the provider is stored as it is.
    instance.trackingHelper = trackingHelper;
  }

  @InjectedFieldSignature("com.syletia.olx.monetization.presentation.extend.ExtendAdActivity.trackingHelperParameters")
  public static void injectTrackingHelperParameters(ExtendAdActivity instance,
      TrackingHelperParameters trackingHelperParameters) {
    instance.trackingHelperParameters = trackingHelperParameters;
  }

  @InjectedFieldSignature("com.syletia.olx.monetization.presentation.extend.ExtendAdActivity.experimentHelper")
  public static void injectExperimentHelper(ExtendAdActivity instance,
      ExperimentHelper experimentHelper) {
    instance.experimentHelper = experimentHelper;
  }
}
