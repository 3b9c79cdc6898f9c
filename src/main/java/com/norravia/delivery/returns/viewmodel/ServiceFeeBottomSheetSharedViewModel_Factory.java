/*
 * Supplies ServiceFeeBottomSheetSharedViewModel instances, which take no dependencies. create
 * always returns the one factory held by InstanceHolder, while get and newInstance build a new
 * view model on every call.
 */
package com.norravia.delivery.returns.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServiceFeeBottomSheetSharedViewModel_Factory implements Factory<ServiceFeeBottomSheetSharedViewModel> {
  @Override
  public ServiceFeeBottomSheetSharedViewModel get() {
    return newInstance();
  }

  public static ServiceFeeBottomSheetSharedViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ServiceFeeBottomSheetSharedViewModel newInstance() {
    return new ServiceFeeBottomSheetSharedViewModel();
  }

  // The holder class is initialized only when create is first called, so the shared factory is
  // built then, once, through JVM class initialization.
  public static final class InstanceHolder {
    private static final ServiceFeeBottomSheetSharedViewModel_Factory INSTANCE = new ServiceFeeBottomSheetSharedViewModel_Factory();

    private InstanceHolder() {}
  }
}
