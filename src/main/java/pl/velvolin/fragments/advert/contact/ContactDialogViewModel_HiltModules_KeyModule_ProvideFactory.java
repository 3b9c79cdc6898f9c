/*
 * Supplies the String key from ContactDialogViewModel_HiltModules.KeyModule.provide(), bound under
 * the HiltViewModelMap KeySet qualifier. The factory has no state, so create() returns one shared
 * instance held in a nested holder class, and get() simply forwards to the static provide().
 */
package pl.velvolin.fragments.advert.contact;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ContactDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ContactDialogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Preconditions.checkNotNullFromProvides throws if the module returns null, so callers never
    // receive a null key.
    return Preconditions.checkNotNullFromProvides(ContactDialogViewModel_HiltModules.KeyModule.provide());
  }

  // The JVM initialises this holder once, on the first create() call, so every caller shares the
  // same INSTANCE.
  public static final class InstanceHolder {
    private static final ContactDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContactDialogViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
