/*
 * Supplies the String key that Hilt's view model map, named in the KeySet qualifier, uses to
 * register InvoiceSectionViewModel. It holds no state: create() returns one shared instance, and
 * both get() and provide() delegate to KeyModule.provide().
 */
package com.norravia.delivery.sectionflow.input.sections.invoice;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InvoiceSectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static InvoiceSectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null key fails here at injection time.
    return Preconditions.checkNotNullFromProvides(InvoiceSectionViewModel_HiltModules.KeyModule.provide());
  }

  // The holder delays building INSTANCE until create() first touches it, and the JVM runs its
  // static initializer only once.
  public static final class InstanceHolder {
    private static final InvoiceSectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InvoiceSectionViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
