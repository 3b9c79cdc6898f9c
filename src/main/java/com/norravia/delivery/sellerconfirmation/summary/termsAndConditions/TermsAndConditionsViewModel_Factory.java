/*
 * Creates TermsAndConditionsViewModel objects with the no-argument constructor. With no providers
 * to hold, one factory instance is enough: InstanceHolder keeps it and every create() call returns
 * it. get() forwards to newInstance().
 */
package com.norravia.delivery.sellerconfirmation.summary.termsAndConditions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TermsAndConditionsViewModel_Factory implements Factory<TermsAndConditionsViewModel> {
  @Override
  public TermsAndConditionsViewModel get() {
    // A new view model comes back on each call, even though the factory itself is shared.
    return newInstance();
  }

  public static TermsAndConditionsViewModel_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static TermsAndConditionsViewModel newInstance() {
    return new TermsAndConditionsViewModel();
  }

  public static final class InstanceHolder {
    private static final TermsAndConditionsViewModel_Factory INSTANCE = new TermsAndConditionsViewModel_Factory();

    private InstanceHolder() {}

    public static TermsAndConditionsViewModel_Factory getInstance() {
      return INSTANCE;
    }
  }
}
