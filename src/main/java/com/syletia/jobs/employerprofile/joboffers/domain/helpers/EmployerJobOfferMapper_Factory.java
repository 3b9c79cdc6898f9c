/*
 * Builds EmployerJobOfferMapper from three mappers: metadata response, category and job-offer
 * details. The factory keeps a Provider for each, and get() resolves all three in that order
 * before calling newInstance(), which passes them to the constructor. create() wraps the given
 * Providers in a new factory, while newInstance() lets code build the mapper directly from ready
 * values.
 */
package com.syletia.jobs.employerprofile.joboffers.domain.helpers;

import com.syletia.jobs.employerprofile.joboffers.data.helpers.JobOffersMetadataResponseMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EmployerJobOfferMapper_Factory implements Factory<EmployerJobOfferMapper> {
  /**
   * Together with the other two Providers, this is resolved only inside get(), never in the
   * constructor.
   */
  private final Provider<JobOffersMetadataResponseMapper> jobOffersMetadataResponseMapperProvider;

  private final Provider<EmployerJobOfferCategoryMapper> categoryMapperProvider;

  private final Provider<EmployerJobOfferDetailsMapper> jobOfferDetailsMapperProvider;

  public EmployerJobOfferMapper_Factory(
      Provider<JobOffersMetadataResponseMapper> jobOffersMetadataResponseMapperProvider,
      Provider<EmployerJobOfferCategoryMapper> categoryMapperProvider,
      Provider<EmployerJobOfferDetailsMapper> jobOfferDetailsMapperProvider) {
    this.jobOffersMetadataResponseMapperProvider = jobOffersMetadataResponseMapperProvider;
    this.categoryMapperProvider = categoryMapperProvider;
    this.jobOfferDetailsMapperProvider = jobOfferDetailsMapperProvider;
  }

  @Override
  public EmployerJobOfferMapper get() {
    // A new mapper per call; a Provider backed by JobOffersMetadataResponseMapper_Factory would
    // also give each one its own metadata mapper.
    return newInstance(jobOffersMetadataResponseMapperProvider.get(), categoryMapperProvider.get(), jobOfferDetailsMapperProvider.get());
  }

  public static EmployerJobOfferMapper_Factory create(
      Provider<JobOffersMetadataResponseMapper> jobOffersMetadataResponseMapperProvider,
      Provider<EmployerJobOfferCategoryMapper> categoryMapperProvider,
      Provider<EmployerJobOfferDetailsMapper> jobOfferDetailsMapperProvider) {
    return new EmployerJobOfferMapper_Factory(jobOffersMetadataResponseMapperProvider, categoryMapperProvider, jobOfferDetailsMapperProvider);
  }

  public static EmployerJobOfferMapper newInstance(
      JobOffersMetadataResponseMapper jobOffersMetadataResponseMapper,
      EmployerJobOfferCategoryMapper categoryMapper,
      EmployerJobOfferDetailsMapper jobOfferDetailsMapper) {
    // The order must match what the constructor expects; because the three types differ, a
    // mismatch would not compile.
    return new EmployerJobOfferMapper(jobOffersMetadataResponseMapper, categoryMapper, jobOfferDetailsMapper);
  }
}
