/*
 * Supplies new InvoiceSummaryViewModel objects to Dagger through one shared, stateless factory
 * instance. Both get() and newInstance() build a fresh view model on every call, because the
 * constructor takes no arguments.
 */
package com.norravia.delivery.sectionflow.summary.sections.invoice;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InvoiceSummaryViewModel_Factory implements Factory<InvoiceSummaryViewModel> {
  @Override
  public InvoiceSummaryViewModel get() {
    return newInstance();
  }

  public static InvoiceSummaryViewModel_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static InvoiceSummaryViewModel newInstance() {
    return new InvoiceSummaryViewModel();
  }

  public static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first initialized, which Java defers until create() first reads
     * it.
     */
    private static final InvoiceSummaryViewModel_Factory INSTANCE = new InvoiceSummaryViewModel_Factory();

    private InstanceHolder() {}

    public static InvoiceSummaryViewModel_Factory getInstance() {
      return INSTANCE;
    }
  }
}
