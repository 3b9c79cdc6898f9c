/*
 * Creates SellerDetailsViewModel objects for Dagger through the no-argument constructor. get calls
 * newInstance for a new object each time, and create returns a single factory kept in
 * InstanceHolder.
 */
package com.norravia.delivery.sectionflow.summary.sections.sellerDetails;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SellerDetailsViewModel_Factory implements Factory<SellerDetailsViewModel> {
  @Override
  public SellerDetailsViewModel get() {
    return newInstance();
  }

  public static SellerDetailsViewModel_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static SellerDetailsViewModel newInstance() {
    return new SellerDetailsViewModel();
  }

  public static final class InstanceHolder {
    /**
     * Built lazily on first access to InstanceHolder and shared by every create call. Sharing
     * works because the factory holds no state.
     */
    private static final SellerDetailsViewModel_Factory INSTANCE = new SellerDetailsViewModel_Factory();

    private InstanceHolder() {
    }

    public static SellerDetailsViewModel_Factory getInstance() {
      return INSTANCE;
    }
  }
}
