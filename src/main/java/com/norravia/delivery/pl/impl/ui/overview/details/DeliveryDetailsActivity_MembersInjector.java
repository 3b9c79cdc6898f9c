/*
 * Fills six fields of a DeliveryDetailsActivity: tracker, TransactionUtil, open-hours use case,
 * open-hours mapper, flag control and seller confirmation launcher. The constructor or create only
 * stores providers, so no dependency is created until injectMembers runs. For each field,
 * injectMembers calls get on its provider and passes the value to a static setter that assigns the
 * activity field directly, so those fields cannot be private. Code that already holds a value can
 * call the public static setters one at a time.
 */
package com.norravia.delivery.pl.impl.ui.overview.details;

import com.norravia.common.util.Tracker;
import com.norravia.delivery.flagcontrol.FlagControl;
import com.norravia.delivery.pl.impl.servicepointwiring.OpenHoursUnifiedMapper;
import com.norravia.delivery.pl.impl.ui.overview.TransactionUtil;
import com.norravia.delivery.pointpicker.pub.GetOpenHoursAsStringUsecase;
import com.norravia.delivery.sellerconfirmation.pub.SellerConfirmationLauncherApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DeliveryDetailsActivity_MembersInjector implements MembersInjector<DeliveryDetailsActivity> {
  // Each provider field is final and set once by the constructor; get is called on it only inside
  // injectMembers, once per injected activity.
  private final Provider<Tracker> trackerProvider;

  private final Provider<TransactionUtil> transactionUtilProvider;

  private final Provider<GetOpenHoursAsStringUsecase> openHoursAsStringUsecaseProvider;

  private final Provider<OpenHoursUnifiedMapper> openHoursUnifiedMapperProvider;

  private final Provider<FlagControl> flagControlProvider;

  private final Provider<SellerConfirmationLauncherApi> sellerConfirmationLauncherApiProvider;

  public DeliveryDetailsActivity_MembersInjector(Provider<Tracker> trackerProvider,
      Provider<TransactionUtil> transactionUtilProvider,
      Provider<GetOpenHoursAsStringUsecase> openHoursAsStringUsecaseProvider,
      Provider<OpenHoursUnifiedMapper> openHoursUnifiedMapperProvider,
      Provider<FlagControl> flagControlProvider,
      Provider<SellerConfirmationLauncherApi> sellerConfirmationLauncherApiProvider) {
    this.trackerProvider = trackerProvider;
    this.transactionUtilProvider = transactionUtilProvider;
    this.openHoursAsStringUsecaseProvider = openHoursAsStringUsecaseProvider;
    this.openHoursUnifiedMapperProvider = openHoursUnifiedMapperProvider;
    this.flagControlProvider = flagControlProvider;
    this.sellerConfirmationLauncherApiProvider = sellerConfirmationLauncherApiProvider;
  }

  // Always builds a new injector and returns it typed as MembersInjector, so callers see only
  // injectMembers.
  public static MembersInjector<DeliveryDetailsActivity> create(Provider<Tracker> trackerProvider,
      Provider<TransactionUtil> transactionUtilProvider,
      Provider<GetOpenHoursAsStringUsecase> openHoursAsStringUsecaseProvider,
      Provider<OpenHoursUnifiedMapper> openHoursUnifiedMapperProvider,
      Provider<FlagControl> flagControlProvider,
      Provider<SellerConfirmationLauncherApi> sellerConfirmationLauncherApiProvider) {
    return new DeliveryDetailsActivity_MembersInjector(trackerProvider, transactionUtilProvider, openHoursAsStringUsecaseProvider, openHoursUnifiedMapperProvider, flagControlProvider, sellerConfirmationLauncherApiProvider);
  }

  @Override
  public void injectMembers(DeliveryDetailsActivity instance) {
    // Fields are set one after another in declaration order, with each get finishing before its
    // assignment; if, say, the open-hours use case provider throws, tracker and transactionUtil
    // are already set and the last four fields keep their earlier values.
    injectTracker(instance, trackerProvider.get());
    injectTransactionUtil(instance, transactionUtilProvider.get());
    injectOpenHoursAsStringUsecase(instance, openHoursAsStringUsecaseProvider.get());
    injectOpenHoursUnifiedMapper(instance, openHoursUnifiedMapperProvider.get());
    injectFlagControl(instance, flagControlProvider.get());
    injectSellerConfirmationLauncherApi(instance, sellerConfirmationLauncherApiProvider.get());
  }

  // @InjectedFieldSignature names the exact field written; the setter is a plain assignment with
  // no null check, so passing null clears the field.
  @InjectedFieldSignature("com.norravia.delivery.pl.impl.ui.overview.details.DeliveryDetailsActivity.tracker")
  public static void injectTracker(DeliveryDetailsActivity instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.norravia.delivery.pl.impl.ui.overview.details.DeliveryDetailsActivity.transactionUtil")
  public static void injectTransactionUtil(DeliveryDetailsActivity instance,
      TransactionUtil transactionUtil) {
    instance.transactionUtil = transactionUtil;
  }

  @InjectedFieldSignature("com.norravia.delivery.pl.impl.ui.overview.details.DeliveryDetailsActivity.openHoursAsStringUsecase")
  public static void injectOpenHoursAsStringUsecase(DeliveryDetailsActivity instance,
      GetOpenHoursAsStringUsecase openHoursAsStringUsecase) {
    // Same pattern as the other setters: a direct write, so renaming the activity field means
    // changing both this line and the signature string above.
    instance.openHoursAsStringUsecase = openHoursAsStringUsecase;
  }

  @InjectedFieldSignature("com.norravia.delivery.pl.impl.ui.overview.details.DeliveryDetailsActivity.openHoursUnifiedMapper")
  public static void injectOpenHoursUnifiedMapper(DeliveryDetailsActivity instance,
      OpenHoursUnifiedMapper openHoursUnifiedMapper) {
    instance.openHoursUnifiedMapper = openHoursUnifiedMapper;
  }

  @InjectedFieldSignature("com.norravia.delivery.pl.impl.ui.overview.details.DeliveryDetailsActivity.flagControl")
  public static void injectFlagControl(DeliveryDetailsActivity instance, FlagControl flagControl) {
    instance.flagControl = flagControl;
  }

  @InjectedFieldSignature("com.norravia.delivery.pl.impl.ui.overview.details.DeliveryDetailsActivity.sellerConfirmationLauncherApi")
  public static void injectSellerConfirmationLauncherApi(DeliveryDetailsActivity instance,
      SellerConfirmationLauncherApi sellerConfirmationLauncherApi) {
    instance.sellerConfirmationLauncherApi = sellerConfirmationLauncherApi;
  }
}
