/*
 * Creates SellerConfirmationPriceViewModelImpl instances, which need no dependencies. The factory
 * itself is stateless, so create() returns one lazily built instance. get() and newInstance() each
 * build a new view model on every call.
 */
package com.norravia.delivery.sellerconfirmation.price;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SellerConfirmationPriceViewModelImpl_Factory implements Factory<SellerConfirmationPriceViewModelImpl> {
  @Override
  public SellerConfirmationPriceViewModelImpl get() {
    return newInstance();
  }

  public static SellerConfirmationPriceViewModelImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SellerConfirmationPriceViewModelImpl newInstance() {
    return new SellerConfirmationPriceViewModelImpl();
  }

  public static final class InstanceHolder {
    private static final SellerConfirmationPriceViewModelImpl_Factory INSTANCE = new SellerConfirmationPriceViewModelImpl_Factory();
  }
}
