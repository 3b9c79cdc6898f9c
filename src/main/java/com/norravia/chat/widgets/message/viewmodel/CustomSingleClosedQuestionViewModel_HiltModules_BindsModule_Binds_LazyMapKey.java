package com.norravia.chat.widgets.message.viewmodel;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key CustomSingleClosedQuestionViewModel for the lazy class-key map entry of
 * CustomSingleClosedQuestionViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class CustomSingleClosedQuestionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static CustomSingleClosedQuestionViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.chat.widgets.message.viewmodel.CustomSingleClosedQuestionViewModel";
}
