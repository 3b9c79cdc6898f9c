/*
 * Builds DownloadJobApplicationAttachmentUseCase objects for the dependency graph. The factory
 * keeps providers rather than values, so the download manager helper and the employer panel config
 * are fetched only when get() runs, once per call. They are then passed in that order to the use
 * case constructor. create() and the public constructor wire the same two providers. newInstance()
 * lets code that already holds both objects build the use case without going through providers.
 */
package com.syletia.jobs.employerpanel.candidate.domain.usecase;

import com.norravia.common.network.download.DownloadManagerHelper;
import com.syletia.jobs.employerpanel.shared.network.EmployerPanelConfig;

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
    "rawtypes"
})
public final class DownloadJobApplicationAttachmentUseCase_Factory implements Factory<DownloadJobApplicationAttachmentUseCase> {
  private final Provider<DownloadManagerHelper> downloadManagerProvider;

  private final Provider<EmployerPanelConfig> employerPanelConfigProvider;

  public DownloadJobApplicationAttachmentUseCase_Factory(
      Provider<DownloadManagerHelper> downloadManagerProvider,
      Provider<EmployerPanelConfig> employerPanelConfigProvider) {
    this.downloadManagerProvider = downloadManagerProvider;
    this.employerPanelConfigProvider = employerPanelConfigProvider;
  }

  @Override
  public DownloadJobApplicationAttachmentUseCase get() {
    // Both providers are asked again on every call, so whether repeated calls share one helper or
    // one config depends on how those bindings are scoped elsewhere in the graph.
    return newInstance(downloadManagerProvider.get(), employerPanelConfigProvider.get());
  }

  public static DownloadJobApplicationAttachmentUseCase_Factory create(
      Provider<DownloadManagerHelper> downloadManagerProvider,
      Provider<EmployerPanelConfig> employerPanelConfigProvider) {
    return new DownloadJobApplicationAttachmentUseCase_Factory(downloadManagerProvider, employerPanelConfigProvider);
  }

  public static DownloadJobApplicationAttachmentUseCase newInstance(
      DownloadManagerHelper downloadManager, EmployerPanelConfig employerPanelConfig) {
    return new DownloadJobApplicationAttachmentUseCase(downloadManager, employerPanelConfig);
  }
}
