/*
 * Supplies SellerInitialRejectionStepSectionInfo objects, which need no arguments. The factory
 * itself is a single instance reached through InstanceHolder, while get() creates a new section
 * info each time.
 */
package com.norravia.delivery.orderrejection.initialstep;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SellerInitialRejectionStepSectionInfo_Factory implements Factory<SellerInitialRejectionStepSectionInfo> {
  @Override
  public SellerInitialRejectionStepSectionInfo get() {
    return newInstance();
  }

  public static SellerInitialRejectionStepSectionInfo_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static SellerInitialRejectionStepSectionInfo newInstance() {
    return new SellerInitialRejectionStepSectionInfo();
  }

  public static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first used. Java class-initialisation rules guarantee it is
     * built exactly once, even if several threads make the first call at the same time.
     */
    private static final SellerInitialRejectionStepSectionInfo_Factory INSTANCE = new SellerInitialRejectionStepSectionInfo_Factory();

    private InstanceHolder() {
    }

    public static SellerInitialRejectionStepSectionInfo_Factory getInstance() {
      return INSTANCE;
    }
  }
}
