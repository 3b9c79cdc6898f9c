/*
 * Creates SellerDetailsViewModel objects, which take no dependencies. The factory therefore has no
 * state, and one shared instance from InstanceHolder serves every create() call. get() and
 * newInstance() both end in the no-argument constructor.
 */
package com.norravia.delivery.sellerconfirmation.summary.sellerDetails;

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
    // The factory is shared, but each call still yields a new view model.
    return newInstance();
  }

  public static SellerDetailsViewModel_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static SellerDetailsViewModel newInstance() {
    return new SellerDetailsViewModel();
  }

  public static final class InstanceHolder {
    private static final SellerDetailsViewModel_Factory INSTANCE = new SellerDetailsViewModel_Factory();

    private InstanceHolder() {}

    public static SellerDetailsViewModel_Factory getInstance() {
      return INSTANCE;
    }
  }
}
