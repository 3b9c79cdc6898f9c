/*
 * Builds SellerDetailsViewModel objects for Dagger; get() delegates to newInstance(), and create()
 * returns one shared factory held by InstanceHolder.
 */
package com.norravia.delivery.checkout.summary.sellerDetails;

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
    // The factory has no fields, so a single shared instance can serve every caller.
    return InstanceHolder.getInstance();
  }

  public static SellerDetailsViewModel newInstance() {
    return new SellerDetailsViewModel();
  }

  public static final class InstanceHolder {
    private static final SellerDetailsViewModel_Factory INSTANCE = new SellerDetailsViewModel_Factory();

    private InstanceHolder() {
    }

    public static SellerDetailsViewModel_Factory getInstance() {
      return INSTANCE;
    }
  }
}
