package com.syletia.jobs.cvparsing.impl.preview.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies the KeySet entry for CvParsingPreviewViewModel. The value is always true, taken from
 * KeyModule.provide().
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CvParsingPreviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  // Boxes the constant on each call. The factory is stateless, so the single InstanceHolder
  // instance serves every caller.
  @Override
  public Boolean get() {
    return provide();
  }

  public static CvParsingPreviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return CvParsingPreviewViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final CvParsingPreviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CvParsingPreviewViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static CvParsingPreviewViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
