/*
 * Dagger Factory that supplies the KeySet entry for CardDropdownViewModel by forwarding to
 * CardDropdownViewModel_HiltModules.KeyModule.provide, so get always yields true; the factory
 * keeps no state and its single instance lives in the nested InstanceHolder.
 */
package pl.velvolin.features.safedeal.ui.card;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CardDropdownViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CardDropdownViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CardDropdownViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first loaded, on the first create call.
     */
    private static final CardDropdownViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CardDropdownViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
