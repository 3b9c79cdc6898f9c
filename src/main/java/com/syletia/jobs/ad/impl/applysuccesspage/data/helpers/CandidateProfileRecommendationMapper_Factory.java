/*
 * Dagger factory for CandidateProfileRecommendationMapper. It takes no dependencies, so a single
 * shared factory from create() suffices, and every get() or newInstance() call constructs a new
 * mapper.
 */
package com.syletia.jobs.ad.impl.applysuccesspage.data.helpers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CandidateProfileRecommendationMapper_Factory implements Factory<CandidateProfileRecommendationMapper> {
  @Override
  public CandidateProfileRecommendationMapper get() {
    return newInstance();
  }

  public static CandidateProfileRecommendationMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Returns a new object each time; callers wanting a shared mapper must rely on scoping
   * elsewhere.
   */
  public static CandidateProfileRecommendationMapper newInstance() {
    return new CandidateProfileRecommendationMapper();
  }

  private static final class InstanceHolder {
    private static final CandidateProfileRecommendationMapper_Factory INSTANCE = new CandidateProfileRecommendationMapper_Factory();
  }
}
