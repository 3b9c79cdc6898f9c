/*
 * Builds MyOlxMenuClickHandler objects that combine ten per-section menu click handlers with a
 * ProfileMenuClickHandler supplied by the caller. The ten handlers come from providers stored when
 * the factory is built. The profile handler is not one of them, so get() takes it as an argument,
 * and for that reason this class does not implement Factory. MyOlxMenuClickHandler_Factory_Impl
 * wraps this class to expose creation as MyOlxMenuClickHandler.Factory.create(...).
 */
package com.norravia.myolx.impl.ui.handler;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyOlxMenuClickHandler_Factory {
  /**
   * There is one provider per menu section. Each is read only inside get(), so the handlers are
   * resolved each time a MyOlxMenuClickHandler is built, not when this factory is created.
   */
  private final Provider<AdsMenuClickHandler> adsClickHandlerProvider;

  private final Provider<DeliveryMenuClickHandler> deliveryClickHandlerProvider;

  private final Provider<LoyaltyHubMenuClickHandler> loyaltyHubClickHandlerProvider;

  private final Provider<EmployerMenuClickHandler> employerMenuClickHandlerProvider;

  private final Provider<JobsMenuClickHandler> jobsMenuClickHandlerProvider;

  private final Provider<MessagesMenuClickHandler> messagesMenuClickHandlerProvider;

  private final Provider<OtherMenuClickHandler> otherMenuClickHandlerProvider;

  private final Provider<PackagesMenuClickHandler> packagesMenuClickHandlerProvider;

  private final Provider<PaymentsMenuClickHandler> paymentsMenuClickHandlerProvider;

  private final Provider<RatingsMenuClickHandler> ratingsMenuClickHandlerProvider;

  /**
   * Only stores the ten providers; no handler is resolved here.
   */
  public MyOlxMenuClickHandler_Factory(Provider<AdsMenuClickHandler> adsClickHandlerProvider,
      Provider<DeliveryMenuClickHandler> deliveryClickHandlerProvider,
      Provider<LoyaltyHubMenuClickHandler> loyaltyHubClickHandlerProvider,
      Provider<EmployerMenuClickHandler> employerMenuClickHandlerProvider,
      Provider<JobsMenuClickHandler> jobsMenuClickHandlerProvider,
      Provider<MessagesMenuClickHandler> messagesMenuClickHandlerProvider,
      Provider<OtherMenuClickHandler> otherMenuClickHandlerProvider,
      Provider<PackagesMenuClickHandler> packagesMenuClickHandlerProvider,
      Provider<PaymentsMenuClickHandler> paymentsMenuClickHandlerProvider,
      Provider<RatingsMenuClickHandler> ratingsMenuClickHandlerProvider) {
    this.adsClickHandlerProvider = adsClickHandlerProvider;
    this.deliveryClickHandlerProvider = deliveryClickHandlerProvider;
    this.loyaltyHubClickHandlerProvider = loyaltyHubClickHandlerProvider;
    this.employerMenuClickHandlerProvider = employerMenuClickHandlerProvider;
    this.jobsMenuClickHandlerProvider = jobsMenuClickHandlerProvider;
    this.messagesMenuClickHandlerProvider = messagesMenuClickHandlerProvider;
    this.otherMenuClickHandlerProvider = otherMenuClickHandlerProvider;
    this.packagesMenuClickHandlerProvider = packagesMenuClickHandlerProvider;
    this.paymentsMenuClickHandlerProvider = paymentsMenuClickHandlerProvider;
    this.ratingsMenuClickHandlerProvider = ratingsMenuClickHandlerProvider;
  }

  /**
   * Resolves all ten providers in field order, then adds profileMenuClickHandler last. The
   * caller's handler is passed on unchanged, so a null value reaches the MyOlxMenuClickHandler
   * constructor as null.
   */
  public MyOlxMenuClickHandler get(ProfileMenuClickHandler profileMenuClickHandler) {
    return newInstance(adsClickHandlerProvider.get(), deliveryClickHandlerProvider.get(), loyaltyHubClickHandlerProvider.get(), employerMenuClickHandlerProvider.get(), jobsMenuClickHandlerProvider.get(), messagesMenuClickHandlerProvider.get(), otherMenuClickHandlerProvider.get(), packagesMenuClickHandlerProvider.get(), paymentsMenuClickHandlerProvider.get(), ratingsMenuClickHandlerProvider.get(), profileMenuClickHandler);
  }

  /**
   * Static form of the constructor with the same parameter order; each call creates a new factory.
   */
  public static MyOlxMenuClickHandler_Factory create(
      Provider<AdsMenuClickHandler> adsClickHandlerProvider,
      Provider<DeliveryMenuClickHandler> deliveryClickHandlerProvider,
      Provider<LoyaltyHubMenuClickHandler> loyaltyHubClickHandlerProvider,
      Provider<EmployerMenuClickHandler> employerMenuClickHandlerProvider,
      Provider<JobsMenuClickHandler> jobsMenuClickHandlerProvider,
      Provider<MessagesMenuClickHandler> messagesMenuClickHandlerProvider,
      Provider<OtherMenuClickHandler> otherMenuClickHandlerProvider,
      Provider<PackagesMenuClickHandler> packagesMenuClickHandlerProvider,
      Provider<PaymentsMenuClickHandler> paymentsMenuClickHandlerProvider,
      Provider<RatingsMenuClickHandler> ratingsMenuClickHandlerProvider) {
    return new MyOlxMenuClickHandler_Factory(adsClickHandlerProvider, deliveryClickHandlerProvider, loyaltyHubClickHandlerProvider, employerMenuClickHandlerProvider, jobsMenuClickHandlerProvider, messagesMenuClickHandlerProvider, otherMenuClickHandlerProvider, packagesMenuClickHandlerProvider, paymentsMenuClickHandlerProvider, ratingsMenuClickHandlerProvider);
  }

  /**
   * The argument order must match the constructor call below: the ten section handlers come first,
   * in field order, and the profile handler comes last.
   */
  public static MyOlxMenuClickHandler newInstance(AdsMenuClickHandler adsClickHandler,
      DeliveryMenuClickHandler deliveryClickHandler,
      LoyaltyHubMenuClickHandler loyaltyHubClickHandler,
      EmployerMenuClickHandler employerMenuClickHandler, JobsMenuClickHandler jobsMenuClickHandler,
      MessagesMenuClickHandler messagesMenuClickHandler,
      OtherMenuClickHandler otherMenuClickHandler,
      PackagesMenuClickHandler packagesMenuClickHandler,
      PaymentsMenuClickHandler paymentsMenuClickHandler,
      RatingsMenuClickHandler ratingsMenuClickHandler,
      ProfileMenuClickHandler profileMenuClickHandler) {
    return new MyOlxMenuClickHandler(adsClickHandler, deliveryClickHandler, loyaltyHubClickHandler, employerMenuClickHandler, jobsMenuClickHandler, messagesMenuClickHandler, otherMenuClickHandler, packagesMenuClickHandler, paymentsMenuClickHandler, ratingsMenuClickHandler, profileMenuClickHandler);
  }
}
