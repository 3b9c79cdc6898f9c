/*
 * Supplies a new CdbDetailsMapper on each get(); the mapper needs no dependencies, so one shared
 * factory instance serves every caller of create().
 */
package com.syletia.jobs.ad.impl.cdbconsent.dialog.data.helpers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CdbDetailsMapper_Factory implements Factory<CdbDetailsMapper> {
  @Override
  public CdbDetailsMapper get() {
    return newInstance();
  }

  public static CdbDetailsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CdbDetailsMapper newInstance() {
    return new CdbDetailsMapper();
  }

  /**
   * JVM class initialization creates INSTANCE once, when create() first touches this holder,
   * without explicit locking.
   */
  public static final class InstanceHolder {
    private static final CdbDetailsMapper_Factory INSTANCE = new CdbDetailsMapper_Factory();

    private InstanceHolder() {}
  }
}
