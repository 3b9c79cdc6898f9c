/*
 * Dagger factory for ApplySuccessPageDetailsMapper. It has no dependencies, so create() returns
 * one shared factory, while get() and newInstance() build a fresh mapper on every call.
 */
package com.syletia.jobs.ad.impl.applysuccesspage.data.helpers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApplySuccessPageDetailsMapper_Factory implements Factory<ApplySuccessPageDetailsMapper> {
  @Override
  public ApplySuccessPageDetailsMapper get() {
    return newInstance();
  }

  public static ApplySuccessPageDetailsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Nothing is cached, so each call yields a distinct mapper.
   */
  public static ApplySuccessPageDetailsMapper newInstance() {
    return new ApplySuccessPageDetailsMapper();
  }

  /**
   * The JVM initializes this class only on first use of INSTANCE, giving one factory without
   * locking.
   */
  private static final class InstanceHolder {
    private static final ApplySuccessPageDetailsMapper_Factory INSTANCE = new ApplySuccessPageDetailsMapper_Factory();
  }
}
