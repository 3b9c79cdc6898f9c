package com.norravia.delivery.report.ui.replySuccess;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key ReplySuccessViewModel for the lazy class-key map entry of
 * ReplySuccessViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class ReplySuccessViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static ReplySuccessViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.delivery.report.ui.replySuccess.ReplySuccessViewModel";
}
