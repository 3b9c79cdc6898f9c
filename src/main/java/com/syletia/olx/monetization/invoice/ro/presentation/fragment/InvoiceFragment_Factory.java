/*
 * Hands out InvoiceFragment objects for this package without any dependencies. create() returns
 * one shared factory, but get() and newInstance() each construct a new fragment.
 */
package com.syletia.olx.monetization.invoice.ro.presentation.fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InvoiceFragment_Factory implements Factory<InvoiceFragment> {
  @Override
  public InvoiceFragment get() {
    return newInstance();
  }

  public static InvoiceFragment_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InvoiceFragment newInstance() {
    return new InvoiceFragment();
  }

  /**
   * The nested holder delays building the shared factory until create() first reads INSTANCE, and
   * class initialization ensures that happens once.
   */
  public static final class InstanceHolder {
    private static final InvoiceFragment_Factory INSTANCE = new InvoiceFragment_Factory();

    private InstanceHolder() {}
  }
}
