/*
 * Exposes the boolean returned by AttachmentsGalleryViewModel_HiltModules.KeyModule.provide() as a
 * Factory<Boolean>, with the HiltViewModelMap.KeySet qualifier recorded in its metadata. One
 * stateless instance lives in InstanceHolder and is returned by create(), and get() boxes the
 * value on each call.
 */
package com.syletia.chat.impl.attachments.gallery;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AttachmentsGalleryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AttachmentsGalleryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Nothing is cached here, so each call goes back to KeyModule.provide().
    return AttachmentsGalleryViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final AttachmentsGalleryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AttachmentsGalleryViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static AttachmentsGalleryViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
