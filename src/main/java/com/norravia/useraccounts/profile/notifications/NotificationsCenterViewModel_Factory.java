/*
 * Builds NotificationsCenterViewModel instances from a NotificationApiService provider and a
 * Tracker provider. get resolves both providers on each call and hands the results to newInstance.
 * create wraps the two providers in a fresh factory, and newInstance constructs the view model
 * directly from dependencies the caller already holds.
 */
package com.norravia.useraccounts.profile.notifications;

import com.norravia.common.util.Tracker;
import com.norravia.useraccounts.profile.data.source.notifications.NotificationApiService;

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
    "KotlinInternalInJava"
})
public final class NotificationsCenterViewModel_Factory implements Factory<NotificationsCenterViewModel> {
  private final Provider<NotificationApiService> serviceProvider;

  private final Provider<Tracker> trackerProvider;

  public NotificationsCenterViewModel_Factory(Provider<NotificationApiService> serviceProvider,
      Provider<Tracker> trackerProvider) {
    this.serviceProvider = serviceProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public NotificationsCenterViewModel get() {
    // Both providers are queried anew per call, service first and then tracker, matching the
    // constructor's parameter order. Sharing across instances is decided by the providers' scopes.
    return newInstance(serviceProvider.get(), trackerProvider.get());
  }

  public static NotificationsCenterViewModel_Factory create(
      Provider<NotificationApiService> serviceProvider, Provider<Tracker> trackerProvider) {
    return new NotificationsCenterViewModel_Factory(serviceProvider, trackerProvider);
  }

  public static NotificationsCenterViewModel newInstance(NotificationApiService service,
      Tracker tracker) {
    // Direct construction with no provider lookups.
    return new NotificationsCenterViewModel(service, tracker);
  }
}
