package com.syletia.chat.impl.attachments.gallery;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key AttachmentsGalleryViewModel for the lazy class-key map entry of
 * AttachmentsGalleryViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class AttachmentsGalleryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static AttachmentsGalleryViewModel keepFieldType;

  public static String lazyClassKeyName = "com.syletia.chat.impl.attachments.gallery.AttachmentsGalleryViewModel";
}
