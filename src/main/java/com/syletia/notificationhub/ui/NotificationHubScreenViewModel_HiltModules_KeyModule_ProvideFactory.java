/*
 * Supplies the string key that enters NotificationHubScreenViewModel into Hilt's ViewModel key set
 * under the HiltViewModelMap.KeySet qualifier. A single factory kept in a lazily initialised
 * holder is returned by create(), and get() just calls provide().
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
public final class NotificationHubScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NotificationHubScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Takes the key from KeyModule and rejects a null result at once, rather than letting it reach
    // the set.
    return Preconditions.checkNotNullFromProvides(NotificationHubScreenViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final NotificationHubScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationHubScreenViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
