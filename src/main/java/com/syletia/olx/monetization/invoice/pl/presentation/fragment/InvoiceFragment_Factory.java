/*
 * Supplies InvoiceFragment instances, which need no injected constructor arguments. The factory
 * itself is one shared object, while each get() or newInstance() call yields a new fragment.
 */
package com.syletia.olx.monetization.invoice.pl.presentation.fragment;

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
   * INSTANCE is built when create() first reads it, and JVM class initialization ensures that
   * happens once.
   */
  public static final class InstanceHolder {
    private static final InvoiceFragment_Factory INSTANCE = new InvoiceFragment_Factory();

    private InstanceHolder() {}
  }
}
