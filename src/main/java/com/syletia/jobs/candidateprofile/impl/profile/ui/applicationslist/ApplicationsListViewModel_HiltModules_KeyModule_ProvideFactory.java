/*
 * Exposes, as a Dagger Factory of Boolean, whatever
 * ApplicationsListViewModel_HiltModules.KeyModule.provide() returns, and marks the binding with
 * the Hilt qualifier HiltViewModelMap.KeySet. Both get() and the static provide() forward to that
 * module method, and create() hands out a single shared factory kept in InstanceHolder.
 */
package com.syletia.jobs.candidateprofile.impl.profile.ui.applicationslist;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ApplicationsListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ApplicationsListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static boolean provide() {
    return ApplicationsListViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * The JVM initializes this holder class only when instance() is first called, so the shared
     * factory is created lazily and exactly once, without explicit locking.
     */
    private static final ApplicationsListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ApplicationsListViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}

    public static ApplicationsListViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
