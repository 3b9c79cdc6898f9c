package pl.velvolin.features.safedeal.ui.card;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key CardDropdownViewModel for the lazy class-key map entry of
 * CardDropdownViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class CardDropdownViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static CardDropdownViewModel keepFieldType;

  public static String lazyClassKeyName = "pl.velvolin.features.safedeal.ui.card.CardDropdownViewModel";
}
