/*
 * Exposes the string from RecipientDetailsViewModel_HiltModules.KeyModule.provide() as a Dagger
 * Factory<String> tagged for Hilt's view model key set. get() delegates to the static provide()
 * and holds no state, and create() hands out the one shared instance kept in InstanceHolder.
 */
package com.norravia.delivery.checkout.summary.personalDetails;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class RecipientDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RecipientDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the module raises an exception here rather than reaching the key set.
    return Preconditions.checkNotNullFromProvides(RecipientDetailsViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final RecipientDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecipientDetailsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
