/*
 * Supplies RecipientDetailsViewModel objects to Dagger. Each get() call builds a new view model
 * through the no-argument newInstance(), while create() returns one shared factory that holds no
 * state.
 */
package com.norravia.delivery.checkout.summary.personalDetails;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecipientDetailsViewModel_Factory implements Factory<RecipientDetailsViewModel> {
  @Override
  public RecipientDetailsViewModel get() {
    return newInstance();
  }

  public static RecipientDetailsViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RecipientDetailsViewModel newInstance() {
    return new RecipientDetailsViewModel();
  }

  /**
   * Keeps the sole factory, which the JVM creates once, when create() first reads it.
   */
  public static final class InstanceHolder {
    private static final RecipientDetailsViewModel_Factory INSTANCE = new RecipientDetailsViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
