/*
 * Assembles an ApplyFormViewModel from twelve dependencies: the SavedStateHandle, the job-ad
 * mapper, eight use cases, the tracker helper and the experiment helper. The use cases cover
 * profile details, CV upload, removal and download, attachment upload, visibility settings,
 * sending the form and loading form input. The factory stores one provider per dependency; get
 * resolves each of them and passes the values to newInstance, which calls the view model's
 * constructor. The constructor, create, get and newInstance all carry the same twelve-item order,
 * so every list must change together when the view model's constructor changes.
 */
package com.syletia.jobs.applyform.impl.applyform.ui;

import androidx.lifecycle.SavedStateHandle;

import com.norravia.common.core.helpers.ExperimentHelper;
import com.syletia.jobs.applyform.impl.applyform.data.helpers.ApplyFormJobAdMapper;
import com.syletia.jobs.applyform.impl.applyform.domain.usecase.DownloadCvAttachmentUseCase;
import com.syletia.jobs.applyform.impl.applyform.domain.usecase.GetApplyFormInputUseCase;
import com.syletia.jobs.applyform.impl.applyform.domain.usecase.GetCandidateProfileDetailsUseCase;
import com.syletia.jobs.applyform.impl.applyform.domain.usecase.RemoveCvUseCase;
import com.syletia.jobs.applyform.impl.applyform.domain.usecase.SendApplyFormUseCase;
import com.syletia.jobs.applyform.impl.applyform.domain.usecase.SetCpVisibilitySettingsUseCase;
import com.syletia.jobs.applyform.impl.applyform.domain.usecase.UploadNewAttachmentUseCase;
import com.syletia.jobs.applyform.impl.applyform.domain.usecase.UploadNewCvUseCase;
import com.syletia.jobs.applyform.impl.tracking.ApplyFormTrackerHelper;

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
public final class ApplyFormViewModel_Factory implements Factory<ApplyFormViewModel> {
  // The SavedStateHandle provider comes first because the view model constructor takes the handle
  // as its first argument. Like every field here, it is final and set once by the constructor.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ApplyFormJobAdMapper> applyFormJobAdMapperProvider;

  private final Provider<GetCandidateProfileDetailsUseCase> getCandidateProfileDetailsUseCaseProvider;

  private final Provider<UploadNewCvUseCase> uploadNewCvUseCaseProvider;

  private final Provider<RemoveCvUseCase> removeCvUseCaseProvider;

  private final Provider<UploadNewAttachmentUseCase> uploadNewAttachmentUseCaseProvider;

  private final Provider<SetCpVisibilitySettingsUseCase> setCpVisibilitySettingsUseCaseProvider;

  private final Provider<SendApplyFormUseCase> sendApplyFormUseCaseProvider;

  private final Provider<DownloadCvAttachmentUseCase> downloadCvAttachmentUseCaseProvider;

  private final Provider<GetApplyFormInputUseCase> getApplyFormInputUseCaseProvider;

  // The tracker and experiment helpers come last, matching their positions at the end of the view
  // model constructor's parameter list.
  private final Provider<ApplyFormTrackerHelper> applyFormTrackerHelperProvider;

  private final Provider<ExperimentHelper> experimentHelperProvider;

  // The constructor only stores the providers. None is asked for a value until get runs, so
  // building the factory resolves no use case.
  public ApplyFormViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ApplyFormJobAdMapper> applyFormJobAdMapperProvider,
      Provider<GetCandidateProfileDetailsUseCase> getCandidateProfileDetailsUseCaseProvider,
      Provider<UploadNewCvUseCase> uploadNewCvUseCaseProvider,
      Provider<RemoveCvUseCase> removeCvUseCaseProvider,
      Provider<UploadNewAttachmentUseCase> uploadNewAttachmentUseCaseProvider,
      Provider<SetCpVisibilitySettingsUseCase> setCpVisibilitySettingsUseCaseProvider,
      Provider<SendApplyFormUseCase> sendApplyFormUseCaseProvider,
      Provider<DownloadCvAttachmentUseCase> downloadCvAttachmentUseCaseProvider,
      Provider<GetApplyFormInputUseCase> getApplyFormInputUseCaseProvider,
      Provider<ApplyFormTrackerHelper> applyFormTrackerHelperProvider,
      Provider<ExperimentHelper> experimentHelperProvider) {
    // Each assignment keeps the reference exactly as given; a provider is first used when get
    // runs.
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.applyFormJobAdMapperProvider = applyFormJobAdMapperProvider;
    this.getCandidateProfileDetailsUseCaseProvider = getCandidateProfileDetailsUseCaseProvider;
    this.uploadNewCvUseCaseProvider = uploadNewCvUseCaseProvider;
    this.removeCvUseCaseProvider = removeCvUseCaseProvider;
    this.uploadNewAttachmentUseCaseProvider = uploadNewAttachmentUseCaseProvider;
    this.setCpVisibilitySettingsUseCaseProvider = setCpVisibilitySettingsUseCaseProvider;
    this.sendApplyFormUseCaseProvider = sendApplyFormUseCaseProvider;
    this.downloadCvAttachmentUseCaseProvider = downloadCvAttachmentUseCaseProvider;
    this.getApplyFormInputUseCaseProvider = getApplyFormInputUseCaseProvider;
    this.applyFormTrackerHelperProvider = applyFormTrackerHelperProvider;
    this.experimentHelperProvider = experimentHelperProvider;
  }

  @Override
  public ApplyFormViewModel get() {
    // Each provider is queried once per call, in field order, and a new ApplyFormViewModel is
    // returned every time. Whether the use cases are new objects or shared ones depends on the
    // providers' own bindings. If any provider throws, no view model is built and the exception
    // propagates out of get.
    return newInstance(savedStateHandleProvider.get(), applyFormJobAdMapperProvider.get(), getCandidateProfileDetailsUseCaseProvider.get(), uploadNewCvUseCaseProvider.get(), removeCvUseCaseProvider.get(), uploadNewAttachmentUseCaseProvider.get(), setCpVisibilitySettingsUseCaseProvider.get(), sendApplyFormUseCaseProvider.get(), downloadCvAttachmentUseCaseProvider.get(), getApplyFormInputUseCaseProvider.get(), applyFormTrackerHelperProvider.get(), experimentHelperProvider.get());
  }

  // create is a static wrapper over the constructor, so a caller holding the twelve providers can
  // obtain a factory. Since all twelve provider types differ, the compiler rejects arguments
  // passed in the wrong order.
  public static ApplyFormViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ApplyFormJobAdMapper> applyFormJobAdMapperProvider,
      Provider<GetCandidateProfileDetailsUseCase> getCandidateProfileDetailsUseCaseProvider,
      Provider<UploadNewCvUseCase> uploadNewCvUseCaseProvider,
      Provider<RemoveCvUseCase> removeCvUseCaseProvider,
      Provider<UploadNewAttachmentUseCase> uploadNewAttachmentUseCaseProvider,
      Provider<SetCpVisibilitySettingsUseCase> setCpVisibilitySettingsUseCaseProvider,
      Provider<SendApplyFormUseCase> sendApplyFormUseCaseProvider,
      Provider<DownloadCvAttachmentUseCase> downloadCvAttachmentUseCaseProvider,
      Provider<GetApplyFormInputUseCase> getApplyFormInputUseCaseProvider,
      Provider<ApplyFormTrackerHelper> applyFormTrackerHelperProvider,
      Provider<ExperimentHelper> experimentHelperProvider) {
    return new ApplyFormViewModel_Factory(savedStateHandleProvider, applyFormJobAdMapperProvider, getCandidateProfileDetailsUseCaseProvider, uploadNewCvUseCaseProvider, removeCvUseCaseProvider, uploadNewAttachmentUseCaseProvider, setCpVisibilitySettingsUseCaseProvider, sendApplyFormUseCaseProvider, downloadCvAttachmentUseCaseProvider, getApplyFormInputUseCaseProvider, applyFormTrackerHelperProvider, experimentHelperProvider);
  }

  // newInstance skips the providers and forwards already-resolved values to the view model
  // constructor in the same order. This also keeps get a one-line delegation.
  public static ApplyFormViewModel newInstance(SavedStateHandle savedStateHandle,
      ApplyFormJobAdMapper applyFormJobAdMapper,
      GetCandidateProfileDetailsUseCase getCandidateProfileDetailsUseCase,
      UploadNewCvUseCase uploadNewCvUseCase, RemoveCvUseCase removeCvUseCase,
      UploadNewAttachmentUseCase uploadNewAttachmentUseCase,
      SetCpVisibilitySettingsUseCase setCpVisibilitySettingsUseCase,
      SendApplyFormUseCase sendApplyFormUseCase,
      DownloadCvAttachmentUseCase downloadCvAttachmentUseCase,
      GetApplyFormInputUseCase getApplyFormInputUseCase,
      ApplyFormTrackerHelper applyFormTrackerHelper, ExperimentHelper experimentHelper) {
    return new ApplyFormViewModel(savedStateHandle, applyFormJobAdMapper, getCandidateProfileDetailsUseCase, uploadNewCvUseCase, removeCvUseCase, uploadNewAttachmentUseCase, setCpVisibilitySettingsUseCase, sendApplyFormUseCase, downloadCvAttachmentUseCase, getApplyFormInputUseCase, applyFormTrackerHelper, experimentHelper);
  }
}
