/*
 * Creates KycProfileCardWidgetProviderImpl objects with its no-argument constructor; create always
 * returns the one factory held by InstanceHolder, and each get builds a fresh object because the
 * factory declares no scope.
 */
package com.norravia.delivery.kyc.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class KycProfileCardWidgetProviderImpl_Factory implements Factory<KycProfileCardWidgetProviderImpl> {
  @Override
  public KycProfileCardWidgetProviderImpl get() {
    return newInstance();
  }

  public static KycProfileCardWidgetProviderImpl_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static KycProfileCardWidgetProviderImpl newInstance() {
    return new KycProfileCardWidgetProviderImpl();
  }

  /**
   * Nested holder so the shared factory is made on first use, relying on class initialization for
   * thread safety.
   */
  public static final class InstanceHolder {
    private static final KycProfileCardWidgetProviderImpl_Factory INSTANCE = new KycProfileCardWidgetProviderImpl_Factory();

    private InstanceHolder() {
    }

    public static KycProfileCardWidgetProviderImpl_Factory getInstance() {
      return INSTANCE;
    }
  }
}
