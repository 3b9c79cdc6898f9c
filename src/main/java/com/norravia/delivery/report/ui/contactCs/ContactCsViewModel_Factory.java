/*
 * Builds ContactCsViewModel instances for Dagger. The constructor, or create(), stores nine
 * providers. Each get() call asks every provider for one value, in constructor-parameter order,
 * and passes the values to newInstance, which calls the ViewModel constructor. The factory caches
 * nothing, so each get() returns a separate ViewModel. Whether the dependencies inside it are
 * shared depends on how their providers are bound.
 */
package com.norravia.delivery.report.ui.contactCs;

import androidx.lifecycle.SavedStateHandle;

import com.norravia.common.util.Tracker;
import com.norravia.delivery.domain.useCase.FormatPrice;
import com.norravia.delivery.report.domain.ClaimRepository;
import com.norravia.delivery.report.domain.FileRepository;
import com.norravia.delivery.report.domain.config.ReportFormConfig;
import com.norravia.delivery.report.domain.usecase.ValidateFile;
import com.norravia.delivery.report.domain.usecase.ValidateTextInput;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty scope metadata means the binding is unscoped, which matches get() building a new
 * ViewModel every time. The Named qualifier metadata records that at least one dependency is bound
 * under a javax.inject.Named name. That name is resolved when the providers are built, so this
 * class only ever receives plain providers.
 */
@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class ContactCsViewModel_Factory implements Factory<ContactCsViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ClaimRepository> claimRepositoryProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  /**
   * This is a boxed Long because Provider needs a reference type. It is unboxed to the long
   * parameter of newInstance, so a provider that returned null would throw NullPointerException
   * inside get().
   */
  private final Provider<Long> delayToValidateFormProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<ValidateFile> validateFileProvider;

  private final Provider<ValidateTextInput> validateTextInputProvider;

  private final Provider<ReportFormConfig> reportFormConfigProvider;

  private final Provider<FormatPrice> formatPriceProvider;

  /**
   * The constructor only stores the providers and invokes none of them, so building the factory
   * never creates a dependency or the ViewModel.
   */
  public ContactCsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ClaimRepository> claimRepositoryProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<Long> delayToValidateFormProvider, Provider<Tracker> trackerProvider,
      Provider<ValidateFile> validateFileProvider,
      Provider<ValidateTextInput> validateTextInputProvider,
      Provider<ReportFormConfig> reportFormConfigProvider,
      Provider<FormatPrice> formatPriceProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.claimRepositoryProvider = claimRepositoryProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.delayToValidateFormProvider = delayToValidateFormProvider;
    this.trackerProvider = trackerProvider;
    this.validateFileProvider = validateFileProvider;
    this.validateTextInputProvider = validateTextInputProvider;
    this.reportFormConfigProvider = reportFormConfigProvider;
    this.formatPriceProvider = formatPriceProvider;
  }

  @Override
  public ContactCsViewModel get() {
    // The providers are called left to right in this fixed order, which must match the ViewModel
    // constructor's parameters. For example, the fourth value, the form-validation delay, is
    // unboxed here from Long to long.
    return newInstance(savedStateHandleProvider.get(), claimRepositoryProvider.get(), fileRepositoryProvider.get(), delayToValidateFormProvider.get(), trackerProvider.get(), validateFileProvider.get(), validateTextInputProvider.get(), reportFormConfigProvider.get(), formatPriceProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, used to wire the factory to its providers.
   */
  public static ContactCsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ClaimRepository> claimRepositoryProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<Long> delayToValidateFormProvider, Provider<Tracker> trackerProvider,
      Provider<ValidateFile> validateFileProvider,
      Provider<ValidateTextInput> validateTextInputProvider,
      Provider<ReportFormConfig> reportFormConfigProvider,
      Provider<FormatPrice> formatPriceProvider) {
    return new ContactCsViewModel_Factory(savedStateHandleProvider, claimRepositoryProvider, fileRepositoryProvider, delayToValidateFormProvider, trackerProvider, validateFileProvider, validateTextInputProvider, reportFormConfigProvider, formatPriceProvider);
  }

  /**
   * Builds the ViewModel directly from ready values, so a caller that already holds the
   * dependencies can skip the providers. It adds no checks of its own.
   */
  public static ContactCsViewModel newInstance(SavedStateHandle savedStateHandle,
      ClaimRepository claimRepository, FileRepository fileRepository, long delayToValidateForm,
      Tracker tracker, ValidateFile validateFile, ValidateTextInput validateTextInput,
      ReportFormConfig reportFormConfig, FormatPrice formatPrice) {
    return new ContactCsViewModel(savedStateHandle, claimRepository, fileRepository, delayToValidateForm, tracker, validateFile, validateTextInput, reportFormConfig, formatPrice);
  }
}
