/*
 * Supplies Dagger with BusinessKycSuccessWidgetProviderImpl objects through a stateless factory:
 * create hands out one shared factory instance, and each get call builds a new object through
 * newInstance, because nothing is cached and no scope is declared.
 */
package com.norravia.delivery.kyc.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BusinessKycSuccessWidgetProviderImpl_Factory implements Factory<BusinessKycSuccessWidgetProviderImpl> {
  @Override
  public BusinessKycSuccessWidgetProviderImpl get() {
    return newInstance();
  }

  public static BusinessKycSuccessWidgetProviderImpl_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static BusinessKycSuccessWidgetProviderImpl newInstance() {
    return new BusinessKycSuccessWidgetProviderImpl();
  }

  /**
   * Holds the single factory instance; the JVM initializes this nested class on the first
   * getInstance call, so INSTANCE is created once without explicit locking.
   */
  public static final class InstanceHolder {
    private static final BusinessKycSuccessWidgetProviderImpl_Factory INSTANCE = new BusinessKycSuccessWidgetProviderImpl_Factory();

    private InstanceHolder() {
    }

    public static BusinessKycSuccessWidgetProviderImpl_Factory getInstance() {
      return INSTANCE;
    }
  }
}
