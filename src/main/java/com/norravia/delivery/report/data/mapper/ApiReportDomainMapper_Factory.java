/*
 * Builds ApiReportDomainMapper objects for the Dagger graph. create wraps a provider of
 * AttachmentFileNameMapper, and each get() pulls a mapper from it and passes it to newInstance.
 * The empty ScopeMetadata means this factory caches nothing.
 */
package com.norravia.delivery.report.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiReportDomainMapper_Factory implements Factory<ApiReportDomainMapper> {
  private final Provider<AttachmentFileNameMapper> attachmentFileNameMapperProvider;

  public ApiReportDomainMapper_Factory(
      Provider<AttachmentFileNameMapper> attachmentFileNameMapperProvider) {
    this.attachmentFileNameMapperProvider = attachmentFileNameMapperProvider;
  }

  @Override
  public ApiReportDomainMapper get() {
    // The mapper is resolved on every call, not when the factory is built, so whatever that
    // provider returns, shared or new, is what the ApiReportDomainMapper receives.
    return newInstance(attachmentFileNameMapperProvider.get());
  }

  public static ApiReportDomainMapper_Factory create(
      Provider<AttachmentFileNameMapper> attachmentFileNameMapperProvider) {
    return new ApiReportDomainMapper_Factory(attachmentFileNameMapperProvider);
  }

  public static ApiReportDomainMapper newInstance(
      AttachmentFileNameMapper attachmentFileNameMapper) {
    return new ApiReportDomainMapper(attachmentFileNameMapper);
  }
}
