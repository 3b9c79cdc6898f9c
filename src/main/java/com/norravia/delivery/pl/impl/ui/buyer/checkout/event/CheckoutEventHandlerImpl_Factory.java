/*
 * Creates CheckoutEventHandlerImpl objects from a Tracker provider: create stores the provider,
 * get reads one Tracker per call and passes it to newInstance, which calls the constructor.
 * @ScopeMetadata names no scope and nothing is cached, so each get yields a new handler.
 */
package com.norravia.delivery.pl.impl.ui.buyer.checkout.event;

import com.norravia.common.util.Tracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CheckoutEventHandlerImpl_Factory implements Factory<CheckoutEventHandlerImpl> {
  private final Provider<Tracker> trackerProvider;

  public CheckoutEventHandlerImpl_Factory(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public CheckoutEventHandlerImpl get() {
    // Any exception from the provider propagates and no handler is built.
    return newInstance(trackerProvider.get());
  }

  public static CheckoutEventHandlerImpl_Factory create(Provider<Tracker> trackerProvider) {
    return new CheckoutEventHandlerImpl_Factory(trackerProvider);
  }

  public static CheckoutEventHandlerImpl newInstance(Tracker tracker) {
    return new CheckoutEventHandlerImpl(tracker);
  }
}
