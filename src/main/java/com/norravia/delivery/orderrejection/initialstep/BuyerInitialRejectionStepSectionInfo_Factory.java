/*
 * Supplies BuyerInitialRejectionStepSectionInfo objects, which take no constructor arguments. One
 * factory instance is shared through InstanceHolder, but every get() still returns a newly built
 * section info.
 */
package com.norravia.delivery.orderrejection.initialstep;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BuyerInitialRejectionStepSectionInfo_Factory implements Factory<BuyerInitialRejectionStepSectionInfo> {
  @Override
  public BuyerInitialRejectionStepSectionInfo get() {
    return newInstance();
  }

  public static BuyerInitialRejectionStepSectionInfo_Factory create() {
    // Because create delegates to the holder, repeated calls return the same factory object
    // instead of allocating new ones.
    return InstanceHolder.getInstance();
  }

  public static BuyerInitialRejectionStepSectionInfo newInstance() {
    return new BuyerInitialRejectionStepSectionInfo();
  }

  public static final class InstanceHolder {
    private static final BuyerInitialRejectionStepSectionInfo_Factory INSTANCE = new BuyerInitialRejectionStepSectionInfo_Factory();

    private InstanceHolder() {
    }

    public static BuyerInitialRejectionStepSectionInfo_Factory getInstance() {
      return INSTANCE;
    }
  }
}
