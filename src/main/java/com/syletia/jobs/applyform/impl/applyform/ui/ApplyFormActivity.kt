/*
 * Runs the job application form screen: a Compose screen is drawn from the view model's state
 * flows, and each user action either goes to a view model call or triggers activity work such as
 * file pickers, delete dialogs and navigation. For uploads, a tap first passes a storage
 * permission check below Android 13, then opens a content picker, and the picked uri goes to the
 * view model. Failed upload states come back through the upload flow and are shown as toasts. On
 * submit, the basic info is validated and sent; the view model's SavedApplyFormData event then
 * either opens the questions screen or finishes with RESULT_OK.
 */
package com.syletia.jobs.applyform.impl.applyform.ui

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.common.permissions.PermissionsHelper
import com.norravia.common.permissions.listener.PrivilegesDeniedListener
import com.norravia.design.core.compose.OlxTheme
import com.norravia.ui.R
import com.norravia.ui.view.OlxAlertDialog
import com.norravia.ui.widget.showToast
import com.syletia.jobs.applyform.impl.applyform.actions.ApplyFormActions
import com.syletia.jobs.applyform.impl.applyform.actions.AttachmentsActions
import com.syletia.jobs.applyform.impl.applyform.actions.CvActions
import com.syletia.jobs.applyform.impl.applyform.actions.TrackingActions
import com.syletia.jobs.applyform.impl.applyform.domain.model.ApplyFormInput
import com.syletia.jobs.applyform.impl.applyform.domain.model.JobsAttachment
import com.syletia.jobs.applyform.impl.applyform.domain.model.attachments.AttachmentUploadError
import com.syletia.jobs.applyform.impl.applyform.ui.views.ApplyFormScreen
import com.syletia.jobs.applyform.impl.applyform.utils.routing.ExternalRouting
import com.syletia.jobs.applyform.impl.applyquestions.ui.ApplyQuestionsActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Extends the Hilt-generated base class, which fills externalRouting during super.onCreate, so the
 * field can be used by any handler that runs after that.
 */
@AndroidEntryPoint
internal class ApplyFormActivity : Hilt_ApplyFormActivity() {

    @Inject
    lateinit var externalRouting: ExternalRouting

    private val viewModel: ApplyFormViewModel by viewModels()

    /**
     * Result launchers are created as property initializers because the activity result API
     * requires registration before the activity is started. GetContent yields null when the user
     * backs out of the picker, and then nothing is uploaded.
     */
    private val openCvFileChooser = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri ->
        uri?.let { viewModel.uploadCv(it) }
    }

    private val openAttachmentFileChooser = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri ->
        uri?.let { viewModel.uploadAttachment(it) }
    }

    /**
     * The returned result code and data are ignored. Whether the questions screen finishes with OK
     * or is cancelled, this form reports RESULT_OK and closes, since the application was already
     * saved before that screen was opened.
     */
    private val openApplyQuestionsActivity = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        setResult(RESULT_OK)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Event and upload-error collectors are registered before the content is set, so nothing
        // the view model emits after creation is missed by the activity.
        setObserversListeners()

        setContent {
            SetupView()
        }
    }

    @Composable
    private fun SetupView() {
        OlxTheme {
            // Each flow is read with collectAsStateWithLifecycle, which collects only while the
            // activity is at least STARTED. Every emission recomposes the screen with the latest
            // value of all five states.
            ApplyFormScreen(
                uiState = viewModel.uiState.collectAsStateWithLifecycle().value,
                uiUploadState = viewModel.uploadUiState.collectAsStateWithLifecycle().value,
                cvAttachmentState = viewModel.cvAttachment.collectAsStateWithLifecycle().value,
                cpVisibilityState = viewModel.cpVisibilitySettings.collectAsStateWithLifecycle().value,
                applyFormInput = viewModel.applyFormInput.collectAsStateWithLifecycle().value,
                actions = ApplyFormActions(
                    onActivityClose = { closeApplyFormActivity() },
                    onApplyFormInputUpdate = { viewModel.updateApplyFormInput(it) },
                    onSendApplyFormClick = { sendApplyForm(it) },
                    uploadCvClick = { onUploadCvClicked() },
                    uploadAttachmentClick = { onUploadAttachmentClicked() },
                    onOpenCandidateProfile = { openCandidateProfileActivity() },
                    onChangeCpVisibility = { viewModel.setCpVisibilitySettings(it) },
                    openPrivacyPolicy = { openPrivacyPolicyUrl() },
                    cvActions = CvActions(
                        trackClearCvClick = { viewModel.trackApplyCvAddClick(it) },
                        trackUploadCvClick = { viewModel.trackCvUploadAttachClick(it) },
                        downloadCV = { viewModel.downloadCvAttachment() },
                        onDeleteCvClick = { displayDeleteDialog(true) }
                    ),
                    attachmentsActions = AttachmentsActions(
                        onCleanAttachmentClicked = {
                            viewModel.trackApplyAttachmentAddClick(it)
                            it?.let { remove -> viewModel.removeAttachment(remove) }
                        },
                        onDeleteAttachmentClick = { displayDeleteDialog(false, it) }
                    ),
                    trackingActions = TrackingActions(
                        trackNameInput = { viewModel.trackApplyNameAction(it) },
                        trackSurnameInput = { viewModel.trackApplySurnameAction(it) },
                        trackPhoneInput = { viewModel.trackApplyPhoneAction(it) },
                        trackEmailInput = { viewModel.trackApplyEmailAction(it) },
                        trackSaveDataSelect = { viewModel.trackApplySaveDataSelectClick(it) },
                        trackEditBasicData = { viewModel.trackEditBasicDataAction() },
                        trackCpUploadAttachClick = { viewModel.trackCpUploadAttachClick(it) },
                        trackApplyMessageClick = { viewModel.trackApplyMessageClick() },
                        trackCvExpandClick = { viewModel.trackCvExpandClick() },
                        trackAttachmentsExpandClick = { viewModel.trackAttachmentsExpandClick() }
                    )
                ),
                retryNotLoadedDataAction = { viewModel.loadData() }
            )
        }
    }

    private fun setObserversListeners() {
        collectLatestLifecycleFlow(viewModel.uiEvents) { uiEvent ->
            when (uiEvent) {
                is ApplyFormViewModel.UiEvent.SavedApplyFormData -> {
                    // SavedApplyFormData is the only event type handled. When questions are
                    // available, the form hands off to ApplyQuestionsActivity. Otherwise the flow
                    // ends here, with the same RESULT_OK-and-finish outcome as returning from the
                    // questions screen.
                    if (viewModel.isApplyQuestionsAvailable) {
                        Intent(
                            this@ApplyFormActivity,
                            ApplyQuestionsActivity::class.java
                        ).apply {
                            // The job ad and the new application id are passed as extras under the
                            // keys "cpAd" and "applicationId".
                            putExtra("cpAd", viewModel.getJobAd().ad)
                            putExtra("applicationId", uiEvent.applicationId)
                        }.also {
                            openApplyQuestionsActivity.launch(it)
                        }
                    } else {
                        setResult(RESULT_OK)
                        finish()
                    }
                }
            }
        }
        observeUiUploadState()
    }

    private fun closeApplyFormActivity() {
        finish()
    }

    /**
     * The flag picks both the texts and the confirm action: true deletes the CV through removeCv,
     * false removes the given attachment. When isCvAttachment is false and att is null, confirming
     * does nothing.
     */
    private fun displayDeleteDialog(isCvAttachment: Boolean, att: JobsAttachment? = null) {
        val dialog = OlxAlertDialog(
            this,
            titleRes = if (isCvAttachment) R.string.cv_settings_confirm_delete else R.string.jobs_af_attachment_delete_description,
            descriptionRes = if (isCvAttachment) R.string.cp_delete_cv_subtitle_new else R.string.empty,
            confirmButtonLabel = R.string.cp_yes_delete,
            cancelButtonLabel = R.string.no,
            onConfirmAction = {
                if (isCvAttachment) {
                    viewModel.removeCv()
                } else {
                    att?.let {
                        viewModel.removeAttachment(it)
                    }
                }
            },
            iconRes = R.drawable.olx_ic_warning
        )

        dialog.show()
    }

    private fun launchFileChooser(isCv: Boolean) {
        if (isCv) {
            viewModel.trackCvUploadSelectClick()
            openCvFileChooser.launch(GET_CONTENT_ACTION)
        } else {
            viewModel.trackAttachmentUploadSelectClick()
            openAttachmentFileChooser.launch(GET_CONTENT_ACTION)
        }
    }

    /**
     * Only the Error state produces feedback, and each of the three listed error kinds maps to its
     * own toast. Any other error value falls into the empty else branch and shows nothing, as do
     * all non-error states.
     */
    private fun observeUiUploadState() = collectLatestLifecycleFlow(viewModel.uploadUiState) { uiUploadState ->
        if (uiUploadState is ApplyFormViewModel.UiUploadState.Error) {
            when (uiUploadState.attachmentUploadError) {
                AttachmentUploadError.FILE_EXTENSION_NOT_ALLOWED -> {
                    showToast(this, getString(R.string.jobs_af_extension_not_supported), Toast.LENGTH_LONG)
                }
                AttachmentUploadError.FILE_SIZE_NOT_ALLOWED -> {
                    showToast(this, getString(R.string.cp_attachment_too_big_error), Toast.LENGTH_LONG)
                }
                AttachmentUploadError.OTHER -> {
                    showToast(this, getString(R.string.error_default), Toast.LENGTH_LONG)
                }

                else -> {}
            }
        }
    }

    private fun onUploadAttachmentClicked() {
        // isCv defaults to false, so this path always opens the attachment picker.
        preparePermissionsHelperAndRequestPrivileges()
    }

    private fun onUploadCvClicked() {
        preparePermissionsHelperAndRequestPrivileges(true)
    }

    /**
     * Tracks the preview click first, then opens the candidate profile dashboard through the
     * injected routing.
     */
    private fun openCandidateProfileActivity() {
        viewModel.trackCpPreviewClick()
        val intent = externalRouting.getOpenCPDashboardActivity(this)
        startActivity(intent)
    }

    private fun openPrivacyPolicyUrl() = startActivity(
        externalRouting.getOpenWebBrowserIntent(getString(R.string.cp_privacy_policy_url))
    )

    /**
     * Below API 33 the picker is opened only from the helper's grant callback. If the permission
     * is refused, with or without the block variant, the same toast is shown and no picker opens.
     */
    private fun preparePermissionsHelperAndRequestPrivileges(isCv: Boolean = false) {
        // From Android 13 on the content picker needs no storage permission
        val isTiramisuAndAbove = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

        if (isTiramisuAndAbove) {
            launchFileChooser(isCv)
        } else {
            // The helper is built anew on every tap, with READ_EXTERNAL_STORAGE as its only
            // permission and 2345 as its request code.
            val permissionHelper = PermissionsHelper(
                this,
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE
            ) {
                launchFileChooser(isCv)
            }
            permissionHelper.setDeniedListener(object : PrivilegesDeniedListener {
                override fun onPrivilegesDenied(allowedPrivileges: List<String>, deniedPrivileges: List<String>) {
                    showToast(this@ApplyFormActivity, getString(R.string.privilege_memory_write_external_to_save_attachment))
                }

                override fun onPrivilegesDeniedWithBlock(
                    allowedPrivileges: List<String>,
                    deniedPrivileges: List<String>
                ) {
                    showToast(this@ApplyFormActivity, getString(R.string.privilege_memory_write_external_to_save_attachment))
                }
            })
            permissionHelper.checkPrivileges(false)
        }
    }

    private fun sendApplyForm(applyFormInput: ApplyFormInput) {
        // When the basic info fails isValidInput, this method neither sends the form nor shows any
        // message itself.
        if (applyFormInput.cpBasicInfoInput.isValidInput()) {
            viewModel.sendApplyForm(applyFormInput)
        }
    }

    private companion object {
        /**
         * Used as the MIME type argument of GetContent, not as an intent action.
         */
        const val GET_CONTENT_ACTION = "*/*"
        /**
         * Request code handed to PermissionsHelper for the storage permission request.
         */
        const val PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 2345
    }
}
