package com.syletia.jobs.cvparsing.impl.preview.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CvParsingPreviewActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CvParsingPreviewActivity_GeneratedInjector {
  /**
   * Fills CvParsingPreviewActivity's injected members from the activity component.
   * Hilt_CvParsingPreviewActivity.inject() calls it at most once.
   */
  void injectCvParsingPreviewActivity(CvParsingPreviewActivity cvParsingPreviewActivity);
}
