/*
 * Builds CandidateProfileDetailsMapper objects around a JobsAttachmentDatesMapper. get pulls that
 * mapper from the provider on every call and hands it to the constructor, while newInstance
 * accepts one directly. create only wraps the constructor.
 */
package com.syletia.jobs.applyform.impl.applyform.data.helpers;

import com.syletia.jobs.common.jobad.helpers.JobsAttachmentDatesMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CandidateProfileDetailsMapper_Factory implements Factory<CandidateProfileDetailsMapper> {
  private final Provider<JobsAttachmentDatesMapper> applyFormDateFormatterProvider;

  public CandidateProfileDetailsMapper_Factory(
      Provider<JobsAttachmentDatesMapper> applyFormDateFormatterProvider) {
    this.applyFormDateFormatterProvider = applyFormDateFormatterProvider;
  }

  @Override
  public CandidateProfileDetailsMapper get() {
    // The provider is asked on each get, so each mapper may receive a different
    // JobsAttachmentDatesMapper unless the provider itself returns one shared instance.
    return newInstance(applyFormDateFormatterProvider.get());
  }

  public static CandidateProfileDetailsMapper_Factory create(
      Provider<JobsAttachmentDatesMapper> applyFormDateFormatterProvider) {
    return new CandidateProfileDetailsMapper_Factory(applyFormDateFormatterProvider);
  }

  // get ends in this method, so changing the mapper's constructor parameters means changing both
  // newInstance and get.
  public static CandidateProfileDetailsMapper newInstance(
      JobsAttachmentDatesMapper applyFormDateFormatter) {
    return new CandidateProfileDetailsMapper(applyFormDateFormatter);
  }
}
