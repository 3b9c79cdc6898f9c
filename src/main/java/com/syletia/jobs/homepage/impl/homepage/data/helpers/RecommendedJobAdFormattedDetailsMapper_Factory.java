/*
 * Builds RecommendedJobAdFormattedDetailsMapper objects for Dagger from three dependency sources:
 * a JobAdParamsMapper, a JobAdLocationMapper and DateUtils. The factory only stores the three
 * providers, and create() just bundles them, so nothing is resolved until get() runs. get()
 * resolves each provider and hands the results to newInstance, which passes them to the mapper
 * constructor in the same order.
 */
package com.syletia.jobs.homepage.impl.homepage.data.helpers;

import com.syletia.jobs.common.jobad.helpers.JobAdLocationMapper;
import com.syletia.jobs.common.jobad.helpers.JobAdParamsMapper;
import com.syletia.jobs.homepage.impl.utils.DateUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecommendedJobAdFormattedDetailsMapper_Factory implements Factory<RecommendedJobAdFormattedDetailsMapper> {
  private final Provider<JobAdParamsMapper> jobAdParamsMapperProvider;

  private final Provider<JobAdLocationMapper> jobAdLocationMapperProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  public RecommendedJobAdFormattedDetailsMapper_Factory(
      Provider<JobAdParamsMapper> jobAdParamsMapperProvider,
      Provider<JobAdLocationMapper> jobAdLocationMapperProvider,
      Provider<DateUtils> dateUtilsProvider) {
    this.jobAdParamsMapperProvider = jobAdParamsMapperProvider;
    this.jobAdLocationMapperProvider = jobAdLocationMapperProvider;
    this.dateUtilsProvider = dateUtilsProvider;
  }

  @Override
  public RecommendedJobAdFormattedDetailsMapper get() {
    // All three providers are queried on each call, so every new mapper receives the dependencies
    // current at that moment; an exception from any provider propagates and no mapper is built.
    return newInstance(jobAdParamsMapperProvider.get(), jobAdLocationMapperProvider.get(), dateUtilsProvider.get());
  }

  public static RecommendedJobAdFormattedDetailsMapper_Factory create(
      Provider<JobAdParamsMapper> jobAdParamsMapperProvider,
      Provider<JobAdLocationMapper> jobAdLocationMapperProvider,
      Provider<DateUtils> dateUtilsProvider) {
    return new RecommendedJobAdFormattedDetailsMapper_Factory(jobAdParamsMapperProvider, jobAdLocationMapperProvider, dateUtilsProvider);
  }

  public static RecommendedJobAdFormattedDetailsMapper newInstance(JobAdParamsMapper jobAdParamsMapper,
      JobAdLocationMapper jobAdLocationMapper, DateUtils dateUtils) {
    return new RecommendedJobAdFormattedDetailsMapper(jobAdParamsMapper, jobAdLocationMapper, dateUtils);
  }
}
