/*
 * Supplies CheckoutAdPageWidgetImpl instances in two steps. newInstance runs the no-argument
 * constructor, then get fills the adPageTrackerFactory field through
 * CheckoutAdPageWidgetImpl_MembersInjector, using the stored Provider.
 */
package com.norravia.delivery.checkout.adpage.widget;

import com.norravia.delivery.checkout.adpage.tracking.AdPageTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckoutAdPageWidgetImpl_Factory implements Factory<CheckoutAdPageWidgetImpl> {
  private final Provider<AdPageTracker.Factory> adPageTrackerFactoryProvider;

  public CheckoutAdPageWidgetImpl_Factory(
      Provider<AdPageTracker.Factory> adPageTrackerFactoryProvider) {
    this.adPageTrackerFactoryProvider = adPageTrackerFactoryProvider;
  }

  @Override
  public CheckoutAdPageWidgetImpl get() {
    CheckoutAdPageWidgetImpl instance = newInstance();
    // Injection happens after construction, so code in the widget's constructor cannot use
    // adPageTrackerFactory yet. A caller that uses newInstance directly gets an object on which
    // this step has not been done.
    CheckoutAdPageWidgetImpl_MembersInjector.injectAdPageTrackerFactory(instance, adPageTrackerFactoryProvider.get());
    return instance;
  }

  public static CheckoutAdPageWidgetImpl_Factory create(
      Provider<AdPageTracker.Factory> adPageTrackerFactoryProvider) {
    return new CheckoutAdPageWidgetImpl_Factory(adPageTrackerFactoryProvider);
  }

  public static CheckoutAdPageWidgetImpl newInstance() {
    return new CheckoutAdPageWidgetImpl();
  }
}
