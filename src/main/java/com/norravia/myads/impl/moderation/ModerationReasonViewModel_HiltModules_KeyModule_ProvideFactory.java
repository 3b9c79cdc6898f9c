/*
 * Supplies the Boolean that ModerationReasonViewModel_HiltModules.KeyModule.provide() returns. The
 * HiltViewModelMap.KeySet qualifier marks it as an entry for the view-model key set. The factory
 * keeps no state, so create() always returns one shared instance, held by the nested holder class.
 */
package com.norravia.myads.impl.moderation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ModerationReasonViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive that provide() returns.
    return provide();
  }

  public static ModerationReasonViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ModerationReasonViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Java class initialization runs this once, the first time InstanceHolder is touched.
     */
    private static final ModerationReasonViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ModerationReasonViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
