package com.syletia.jobs.candidateprofile.impl.profile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CandidateProfileActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CandidateProfileActivity_GeneratedInjector {
  /**
   * Fills CandidateProfileActivity's injected members from the activity component.
   * Hilt_CandidateProfileActivity.inject() calls it at most once.
   */
  void injectCandidateProfileActivity(CandidateProfileActivity candidateProfileActivity);
}
