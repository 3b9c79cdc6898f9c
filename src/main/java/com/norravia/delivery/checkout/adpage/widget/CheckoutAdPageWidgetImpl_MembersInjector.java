/*
 * Sets the adPageTrackerFactory field on a CheckoutAdPageWidgetImpl that already exists.
 * injectMembers takes a value from the stored Provider and passes it to the static
 * injectAdPageTrackerFactory, which assigns the field. The widget's factory calls that static
 * method directly, right after construction.
 */
package com.norravia.delivery.checkout.adpage.widget;

import com.norravia.delivery.checkout.adpage.tracking.AdPageTracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CheckoutAdPageWidgetImpl_MembersInjector implements MembersInjector<CheckoutAdPageWidgetImpl> {
  private final Provider<AdPageTracker.Factory> adPageTrackerFactoryProvider;

  public CheckoutAdPageWidgetImpl_MembersInjector(
      Provider<AdPageTracker.Factory> adPageTrackerFactoryProvider) {
    this.adPageTrackerFactoryProvider = adPageTrackerFactoryProvider;
  }

  public static MembersInjector<CheckoutAdPageWidgetImpl> create(
      Provider<AdPageTracker.Factory> adPageTrackerFactoryProvider) {
    return new CheckoutAdPageWidgetImpl_MembersInjector(adPageTrackerFactoryProvider);
  }

  @Override
  public void injectMembers(CheckoutAdPageWidgetImpl instance) {
    // Queries the provider on each call, so injecting the same widget twice may assign a different
    // factory object, depending on the provider's scope.
    injectAdPageTrackerFactory(instance, adPageTrackerFactoryProvider.get());
  }

  @InjectedFieldSignature("com.norravia.delivery.checkout.adpage.widget.CheckoutAdPageWidgetImpl.adPageTrackerFactory")
  public static void injectAdPageTrackerFactory(CheckoutAdPageWidgetImpl instance,
      AdPageTracker.Factory adPageTrackerFactory) {
    // A plain field write: it replaces any earlier value, and it stores a null argument as it is.
    instance.adPageTrackerFactory = adPageTrackerFactory;
  }
}
