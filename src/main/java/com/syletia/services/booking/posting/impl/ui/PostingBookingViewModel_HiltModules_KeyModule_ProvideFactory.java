/*
 * Exposes the boolean returned by PostingBookingViewModel_HiltModules.KeyModule.provide() as a
 * Factory<Boolean>, bound under the HiltViewModelMap.KeySet qualifier that the QualifierMetadata
 * records.
 */
package com.syletia.services.booking.posting.impl.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PostingBookingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive result of provide() is autoboxed to Boolean here, and the static provide() can
    // also be called without the factory object.
    return provide();
  }

  public static PostingBookingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PostingBookingViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final PostingBookingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PostingBookingViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
