/*
 * Builds NotificationHubScreenViewModel instances from four providers: a notifications paging
 * factory, an update-notification use case, a tracker and a Locale. The constructor or create()
 * stores the providers. Each get() pulls one value from every provider and passes them to
 * newInstance, which calls the view model's constructor in that fixed order. No scope is declared,
 * so the factory keeps no view model between calls.
 */
package com.syletia.notificationhub.ui;

import com.syletia.notificationhub.core.tracking.NotificationHubTracker;
import com.syletia.notificationhub.domain.usecase.UpdateNotificationUseCase;
import com.syletia.notificationhub.ui.list.NotificationsPagingFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Locale;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationHubScreenViewModel_Factory implements Factory<NotificationHubScreenViewModel> {
  private final Provider<NotificationsPagingFactory> notificationsFactoryProvider;

  private final Provider<UpdateNotificationUseCase> updateNotificationProvider;

  private final Provider<NotificationHubTracker> trackerProvider;

  private final Provider<Locale> localeProvider;

  public NotificationHubScreenViewModel_Factory(
      Provider<NotificationsPagingFactory> notificationsFactoryProvider,
      Provider<UpdateNotificationUseCase> updateNotificationProvider,
      Provider<NotificationHubTracker> trackerProvider, Provider<Locale> localeProvider) {
    this.notificationsFactoryProvider = notificationsFactoryProvider;
    this.updateNotificationProvider = updateNotificationProvider;
    this.trackerProvider = trackerProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public NotificationHubScreenViewModel get() {
    // Reads every provider on each call, in argument order. With unscoped bindings, two get()
    // calls therefore give two view models whose dependencies are separate objects.
    return newInstance(notificationsFactoryProvider.get(), updateNotificationProvider.get(), trackerProvider.get(), localeProvider.get());
  }

  public static NotificationHubScreenViewModel_Factory create(
      Provider<NotificationsPagingFactory> notificationsFactoryProvider,
      Provider<UpdateNotificationUseCase> updateNotificationProvider,
      Provider<NotificationHubTracker> trackerProvider, Provider<Locale> localeProvider) {
    return new NotificationHubScreenViewModel_Factory(notificationsFactoryProvider, updateNotificationProvider, trackerProvider, localeProvider);
  }

  // Static entry point for callers that already hold the dependencies, skipping the providers
  // entirely; the argument order must match the view model's constructor.
  public static NotificationHubScreenViewModel newInstance(
      NotificationsPagingFactory notificationsFactory,
      UpdateNotificationUseCase updateNotification, NotificationHubTracker tracker, Locale locale) {
    return new NotificationHubScreenViewModel(notificationsFactory, updateNotification, tracker, locale);
  }
}
