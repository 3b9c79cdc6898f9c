/*
 * Supplies the string key that registers NotificationHubActivityViewModel in Hilt's ViewModel key
 * set, with the HiltViewModelMap.KeySet qualifier. create() returns one shared factory kept in a
 * lazily loaded holder class, and get() forwards to the static provide().
 */
package com.syletia.notificationhub.ui;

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
public final class NotificationHubActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NotificationHubActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Reads the key from KeyModule and checks it for null, so a null key fails here instead of
    // entering the set.
    return Preconditions.checkNotNullFromProvides(NotificationHubActivityViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final NotificationHubActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationHubActivityViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
