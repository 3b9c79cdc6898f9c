/*
 * Builds the ValidateFile use case from a FileRepository and the ReportFormConfig. create keeps a
 * provider for each, and every get() resolves both and passes them to newInstance. Because the
 * factory is unscoped, each get() returns a new ValidateFile, while whether the repository and
 * config are shared depends on their own providers.
 */
package com.norravia.delivery.report.domain.usecase;

import com.norravia.delivery.report.domain.FileRepository;
import com.norravia.delivery.report.domain.config.ReportFormConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ValidateFile_Factory implements Factory<ValidateFile> {
  private final Provider<FileRepository> fileRepositoryProvider;

  private final Provider<ReportFormConfig> reportFormConfigProvider;

  public ValidateFile_Factory(Provider<FileRepository> fileRepositoryProvider,
      Provider<ReportFormConfig> reportFormConfigProvider) {
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.reportFormConfigProvider = reportFormConfigProvider;
  }

  @Override
  public ValidateFile get() {
    // Order matters: the FileRepository comes first and the ReportFormConfig second, as the
    // ValidateFile constructor expects.
    return newInstance(fileRepositoryProvider.get(), reportFormConfigProvider.get());
  }

  public static ValidateFile_Factory create(Provider<FileRepository> fileRepositoryProvider,
      Provider<ReportFormConfig> reportFormConfigProvider) {
    return new ValidateFile_Factory(fileRepositoryProvider, reportFormConfigProvider);
  }

  /**
   * Callers that already hold both dependencies can build the validator here without providers;
   * get() uses the same path.
   */
  public static ValidateFile newInstance(FileRepository fileRepository,
      ReportFormConfig reportFormConfig) {
    return new ValidateFile(fileRepository, reportFormConfig);
  }
}
