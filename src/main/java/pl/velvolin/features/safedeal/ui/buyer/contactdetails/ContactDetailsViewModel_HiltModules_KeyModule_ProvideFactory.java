/*
 * Exposes the String key returned by ContactDetailsViewModel_HiltModules.KeyModule.provide() as a
 * Factory bound under the HiltViewModelMap.KeySet qualifier; create() returns the single instance
 * held in InstanceHolder.
 */
package pl.velvolin.features.safedeal.ui.buyer.contactdetails;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ContactDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ContactDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so get() never hands out
    // a null key.
    return Preconditions.checkNotNullFromProvides(ContactDetailsViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final ContactDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContactDetailsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
