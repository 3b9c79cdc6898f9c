/*
 * Serves the personal details view model's Hilt key-set flag through Dagger's Factory interface.
 * Calls flow from get() to the static provide(), then to
 * PersonalDetailsSummaryViewModel_HiltModules.KeyModule.provide(), whose boolean result is boxed
 * on return.
 */
package com.norravia.delivery.sectionflow.summary.sections.personalDetails;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * This is generated code. Do not modify. This originates from Hilt.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PersonalDetailsSummaryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PersonalDetailsSummaryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // There is no per-caller state, so all callers share the holder's single instance.
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    // Passes on the flag's value from the KeyModule method unchanged.
    return PersonalDetailsSummaryViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final PersonalDetailsSummaryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PersonalDetailsSummaryViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}

    public static PersonalDetailsSummaryViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
