/*
 * Fills the dateUtilsServices field of a SeekerBookingActivity. injectMembers takes a
 * DateUtilsServices from the stored provider and passes it to the static injectDateUtilsServices,
 * which assigns the field directly. That assignment requires the field to be visible from this
 * package.
 */
package com.syletia.services.impl.ui;

import com.syletia.services.impl.utils.DateUtilsServices;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SeekerBookingActivity_MembersInjector implements MembersInjector<SeekerBookingActivity> {
  private final Provider<DateUtilsServices> dateUtilsServicesProvider;

  public SeekerBookingActivity_MembersInjector(
      Provider<DateUtilsServices> dateUtilsServicesProvider) {
    this.dateUtilsServicesProvider = dateUtilsServicesProvider;
  }

  public static MembersInjector<SeekerBookingActivity> create(
      Provider<DateUtilsServices> dateUtilsServicesProvider) {
    return new SeekerBookingActivity_MembersInjector(dateUtilsServicesProvider);
  }

  @Override
  public void injectMembers(SeekerBookingActivity instance) {
    // The provider is asked again for each injected activity, so each activity gets whatever
    // instance that binding yields.
    injectDateUtilsServices(instance, dateUtilsServicesProvider.get());
  }

  @InjectedFieldSignature("com.syletia.services.impl.ui.SeekerBookingActivity.dateUtilsServices")
  public static void injectDateUtilsServices(SeekerBookingActivity instance,
      DateUtilsServices dateUtilsServices) {
    instance.dateUtilsServices = dateUtilsServices;
  }
}
