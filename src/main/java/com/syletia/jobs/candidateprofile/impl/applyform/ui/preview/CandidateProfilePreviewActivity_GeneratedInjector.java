package com.syletia.jobs.candidateprofile.impl.applyform.ui.preview;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CandidateProfilePreviewActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CandidateProfilePreviewActivity_GeneratedInjector {
  /**
   * Fills CandidateProfilePreviewActivity's injected members from the activity component.
   * Hilt_CandidateProfilePreviewActivity.inject() calls it at most once.
   */
  void injectCandidateProfilePreviewActivity(CandidateProfilePreviewActivity candidateProfilePreviewActivity);
}
