/*
 * Exposes as a Dagger Factory the Boolean that
 * JobsHomepageViewModel_HiltModules.KeyModule.provide() returns, under the HiltViewModelMap.KeySet
 * qualifier named in the metadata. create() returns one shared instance from InstanceHolder, and
 * get() boxes the primitive result.
 */
package com.syletia.jobs.homepage.impl.homepage.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class JobsHomepageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static JobsHomepageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * This method delegates on every call without caching, so the value always comes directly from
   * KeyModule.
   */
  public static boolean provide() {
    return JobsHomepageViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final JobsHomepageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new JobsHomepageViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static JobsHomepageViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
