/*
 * Supplies TermsAndConditionsViewModel instances to Dagger. The factory needs no dependencies, so
 * create always returns one shared factory object, while each get call builds a fresh view model
 * through newInstance.
 */
package com.norravia.delivery.checkout.summary.termsAndConditions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TermsAndConditionsViewModel_Factory implements Factory<TermsAndConditionsViewModel> {
  @Override
  public TermsAndConditionsViewModel get() {
    return newInstance();
  }

  public static TermsAndConditionsViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TermsAndConditionsViewModel newInstance() {
    return new TermsAndConditionsViewModel();
  }

  // Holds the shared factory. The JVM initialises this nested class on the first create call only,
  // so the instance is built once without explicit locking.
  private static final class InstanceHolder {
    private static final TermsAndConditionsViewModel_Factory INSTANCE = new TermsAndConditionsViewModel_Factory();
  }
}
