/*
 * Supplies the string key that adds NotificationHubIconViewModel to Hilt's ViewModel key set,
 * qualified by HiltViewModelMap.KeySet. create() always returns the one factory held by the lazily
 * loaded holder class, and get() delegates to the static provide().
 */
package com.syletia.notificationhub.ui.icon;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationHubIconViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NotificationHubIconViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The null check makes a missing key fail at this point, rather than being added to the set.
    return Preconditions.checkNotNullFromProvides(NotificationHubIconViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final NotificationHubIconViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationHubIconViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
