/*
 * Builds ReportFormViewModel instances for Dagger from ten stored providers, including
 * SharedPreferences and the upload, validation and repository dependencies. Each get() call
 * resolves every provider once, in the ViewModel constructor's parameter order, and passes the
 * results to newInstance. Nothing is cached, so each call yields a distinct ViewModel. Whether the
 * dependencies are reused across ViewModels depends on the bindings behind their providers.
 */
package com.norravia.delivery.report.ui.form;

import android.content.SharedPreferences;

import androidx.lifecycle.SavedStateHandle;

import com.norravia.common.util.Tracker;
import com.norravia.delivery.domain.useCase.FormatPrice;
import com.norravia.delivery.report.domain.ClaimRepository;
import com.norravia.delivery.report.domain.FileRepository;
import com.norravia.delivery.report.domain.config.ReportFormConfig;
import com.norravia.delivery.report.domain.usecase.UploadAttachment;
import com.norravia.delivery.report.domain.usecase.ValidateFile;
import com.norravia.delivery.report.domain.usecase.ValidateTextInput;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Both metadata annotations are empty: the binding has no scope, and none of the ten dependencies
 * is qualified, so each is matched by type alone.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReportFormViewModel_Factory implements Factory<ReportFormViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ValidateTextInput> validateTextInputProvider;

  /**
   * Stored as preferencesProvider and passed third. Its SharedPreferences value is fetched again
   * on every get(), never held between ViewModels by this factory.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<ValidateFile> validateFileProvider;

  private final Provider<UploadAttachment> uploadAttachmentProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  private final Provider<ClaimRepository> claimRepositoryProvider;

  private final Provider<ReportFormConfig> reportFormConfigProvider;

  private final Provider<FormatPrice> formatPriceProvider;

  private final Provider<Tracker> trackerProvider;

  /**
   * The constructor stores all ten providers without calling them, so no preferences lookup,
   * upload use case or repository is touched until get() runs.
   */
  public ReportFormViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ValidateTextInput> validateTextInputProvider,
      Provider<SharedPreferences> preferencesProvider, Provider<ValidateFile> validateFileProvider,
      Provider<UploadAttachment> uploadAttachmentProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<ClaimRepository> claimRepositoryProvider,
      Provider<ReportFormConfig> reportFormConfigProvider,
      Provider<FormatPrice> formatPriceProvider, Provider<Tracker> trackerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.validateTextInputProvider = validateTextInputProvider;
    this.preferencesProvider = preferencesProvider;
    this.validateFileProvider = validateFileProvider;
    this.uploadAttachmentProvider = uploadAttachmentProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.claimRepositoryProvider = claimRepositoryProvider;
    this.reportFormConfigProvider = reportFormConfigProvider;
    this.formatPriceProvider = formatPriceProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ReportFormViewModel get() {
    // The order here is savedStateHandle, validateTextInput, preferences, validateFile,
    // uploadAttachment, fileRepository, claimRepository, reportFormConfig, formatPrice, tracker.
    // It must stay aligned with newInstance and the ViewModel constructor. Each provider's get()
    // runs exactly once per call.
    return newInstance(savedStateHandleProvider.get(), validateTextInputProvider.get(), preferencesProvider.get(), validateFileProvider.get(), uploadAttachmentProvider.get(), fileRepositoryProvider.get(), claimRepositoryProvider.get(), reportFormConfigProvider.get(), formatPriceProvider.get(), trackerProvider.get());
  }

  /**
   * Static equivalent of the constructor, used to wire the factory to its providers.
   */
  public static ReportFormViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ValidateTextInput> validateTextInputProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<ValidateFile> validateFileProvider,
      Provider<UploadAttachment> uploadAttachmentProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<ClaimRepository> claimRepositoryProvider,
      Provider<ReportFormConfig> reportFormConfigProvider,
      Provider<FormatPrice> formatPriceProvider, Provider<Tracker> trackerProvider) {
    return new ReportFormViewModel_Factory(savedStateHandleProvider, validateTextInputProvider, preferencesProvider, validateFileProvider, uploadAttachmentProvider, fileRepositoryProvider, claimRepositoryProvider, reportFormConfigProvider, formatPriceProvider, trackerProvider);
  }

  /**
   * Constructs the ViewModel directly from resolved values. Because it adds no checks, a caller
   * can build the ViewModel with its own dependency instances.
   */
  public static ReportFormViewModel newInstance(SavedStateHandle savedStateHandle,
      ValidateTextInput validateTextInput, SharedPreferences preferences, ValidateFile validateFile,
      UploadAttachment uploadAttachment, FileRepository fileRepository,
      ClaimRepository claimRepository, ReportFormConfig reportFormConfig, FormatPrice formatPrice,
      Tracker tracker) {
    return new ReportFormViewModel(savedStateHandle, validateTextInput, preferences, validateFile, uploadAttachment, fileRepository, claimRepository, reportFormConfig, formatPrice, tracker);
  }
}
