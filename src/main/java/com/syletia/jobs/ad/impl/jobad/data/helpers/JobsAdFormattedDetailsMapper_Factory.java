/*
 * Builds JobsAdFormattedDetailsMapper instances for Dagger. The factory holds one provider per
 * constructor dependency. Each get call asks all four providers for a value and passes them, in
 * constructor order, to newInstance. create wraps the providers into a factory, while newInstance
 * builds the mapper directly from objects that already exist. Nothing is cached here, so whether
 * repeated get calls share dependencies depends on what the supplied providers return.
 */
package com.syletia.jobs.ad.impl.jobad.data.helpers;

import com.norravia.common.resources.strings.StringProvider;
import com.syletia.jobs.common.jobad.helpers.JobAdDatesMapper;
import com.syletia.jobs.common.jobad.helpers.JobAdLocationMapper;
import com.syletia.jobs.common.jobad.helpers.JobAdParamsMapper;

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
public final class JobsAdFormattedDetailsMapper_Factory implements Factory<JobsAdFormattedDetailsMapper> {
  // The providers are stored as given and resolved only inside get, so no dependency is looked up
  // when the factory itself is built.
  private final Provider<JobAdParamsMapper> jobAdParamsMapperProvider;

  private final Provider<JobAdDatesMapper> jobAdDatesMapperProvider;

  private final Provider<JobAdLocationMapper> jobAdLocationMapperProvider;

  private final Provider<StringProvider> stringProvider;

  public JobsAdFormattedDetailsMapper_Factory(Provider<JobAdParamsMapper> jobAdParamsMapperProvider,
      Provider<JobAdDatesMapper> jobAdDatesMapperProvider,
      Provider<JobAdLocationMapper> jobAdLocationMapperProvider,
      Provider<StringProvider> stringProvider) {
    this.jobAdParamsMapperProvider = jobAdParamsMapperProvider;
    this.jobAdDatesMapperProvider = jobAdDatesMapperProvider;
    this.jobAdLocationMapperProvider = jobAdLocationMapperProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public JobsAdFormattedDetailsMapper get() {
    // Arguments are resolved left to right (params, dates, location, then strings), matching the
    // mapper's constructor order, and an exception from any provider stops construction.
    return newInstance(jobAdParamsMapperProvider.get(), jobAdDatesMapperProvider.get(), jobAdLocationMapperProvider.get(), stringProvider.get());
  }

  public static JobsAdFormattedDetailsMapper_Factory create(
      Provider<JobAdParamsMapper> jobAdParamsMapperProvider,
      Provider<JobAdDatesMapper> jobAdDatesMapperProvider,
      Provider<JobAdLocationMapper> jobAdLocationMapperProvider,
      Provider<StringProvider> stringProvider) {
    return new JobsAdFormattedDetailsMapper_Factory(jobAdParamsMapperProvider, jobAdDatesMapperProvider, jobAdLocationMapperProvider, stringProvider);
  }

  public static JobsAdFormattedDetailsMapper newInstance(JobAdParamsMapper jobAdParamsMapper,
      JobAdDatesMapper jobAdDatesMapper, JobAdLocationMapper jobAdLocationMapper,
      StringProvider stringProvider) {
    return new JobsAdFormattedDetailsMapper(jobAdParamsMapper, jobAdDatesMapper, jobAdLocationMapper, stringProvider);
  }
}
