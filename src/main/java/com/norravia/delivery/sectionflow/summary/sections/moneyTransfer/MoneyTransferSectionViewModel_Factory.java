/*
 * Gives Dagger a way to obtain MoneyTransferSectionViewModel instances. create() hands out the
 * single shared factory, and each get() goes through newInstance(), so every request yields a new
 * view model rather than a cached one.
 */
package com.norravia.delivery.sectionflow.summary.sections.moneyTransfer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MoneyTransferSectionViewModel_Factory implements Factory<MoneyTransferSectionViewModel> {
  @Override
  public MoneyTransferSectionViewModel get() {
    return newInstance();
  }

  public static MoneyTransferSectionViewModel_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static MoneyTransferSectionViewModel newInstance() {
    return new MoneyTransferSectionViewModel();
  }

  public static final class InstanceHolder {
    /**
     * The nested holder class defers building this instance until create() first runs, and Java's
     * class initialization runs that step once.
     */
    private static final MoneyTransferSectionViewModel_Factory INSTANCE = new MoneyTransferSectionViewModel_Factory();

    private InstanceHolder() {}

    public static MoneyTransferSectionViewModel_Factory getInstance() {
      return INSTANCE;
    }
  }
}
