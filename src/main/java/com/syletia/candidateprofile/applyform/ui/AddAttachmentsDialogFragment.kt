/*
 * Shows a full-height bottom-sheet dialog where the user picks a CV file, checks its extension and
 * size, and hands accepted files to the activity-scoped ApplyFormViewModel for upload. Tapping
 * upload logs an event, requests storage permission through PermissionHelper and opens the system
 * content picker. The picked Uri comes back through the getContent launcher into
 * checkIfFileExistsAndAddOrInformUser. Every validation failure is shown as a message anchored on
 * containerView, which onCreateView sets. Tapping add logs two events, asks the view model to
 * refresh its CV info and closes the dialog.
 */
package com.syletia.candidateprofile.applyform.ui

import android.Manifest
import android.content.DialogInterface
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.syletia.candidateprofile.R
import com.syletia.candidateprofile.applyform.ApplyFormViewModel
import com.syletia.candidateprofile.base.dialogs.BaseDialogFragment
import com.syletia.candidateprofile.databinding.DialogApplyFormAttachCvBinding
import com.syletia.candidateprofile.helpers.FileTypeValidator
import com.syletia.candidateprofile.helpers.MessageHelper
import com.syletia.candidateprofile.helpers.openWebsite
import com.syletia.candidateprofile.utils.CandidateProfileTracker
import common.core.files.FileExtensionUtils
import common.core.files.FileUtils
import common.core.permissions.PermissionHelper
import common.core.permissions.callbacks.PermissionCallback
import common.ui.onCreateViewDataBinding
import java.util.Locale
import javax.inject.Inject

class AddAttachmentsDialogFragment : BaseDialogFragment() {

    /**
     * Scoped to the host activity, so uploadCv and refreshCvInfo act on the same state that the
     * apply form reads.
     */
    private val viewModel: ApplyFormViewModel by activityViewModels()

    @Inject
    lateinit var tracker: CandidateProfileTracker

    /**
     * Assigned inside the binding block in onCreateView; every message in this class uses it as
     * its anchor, so no message may be shown before the view is created.
     */
    private lateinit var containerView: View

    private lateinit var permissionHelper: PermissionHelper

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is started. A null Uri, which the picker returns when the user backs
     * out, is ignored without a message.
     */
    private val getContent: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri ->
        uri?.let { checkIfFileExistsAndAddOrInformUser(uri) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return onCreateViewDataBinding(
            DialogApplyFormAttachCvBinding::inflate,
            container
        ) {
            viewModel = this@AddAttachmentsDialogFragment.viewModel
            onAddCvClicked = this@AddAttachmentsDialogFragment::onAddCvClicked
            onCloseClicked = this@AddAttachmentsDialogFragment::onCloseClicked
            openPrivacyPoliticsWebsiteClicked = this@AddAttachmentsDialogFragment::openPrivacyPoliticsWebsiteClicked
            onUploadCvClicked = this@AddAttachmentsDialogFragment::onUploadCvClicked
            containerView = dialogContainer
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The safe-call chain passes a null profile page when candidate data has not loaded yet.
        tracker.trackPageWithTouchPointPageCPCompleteness(
            pageNameConstant = "attachments_page",
            profilePage = viewModel.candidateProfileData.value?.profile?.fragments?.profilePageFragment,
            ad = viewModel.ad
        )
        (dialog as? BottomSheetDialog)?.apply {
            window?.setBackgroundDrawableResource(R.color.olx_charcoal_transparent)
            // The as? cast skips all of this when the dialog is not a BottomSheetDialog.
            setOnShowListener { dialog ->
                configureBottomSheet(this, dialog)
            }
        }
    }

    /**
     * Keeps the sheet open at full height: it cannot be dragged, it starts expanded, and the peek
     * height equals the screen height in pixels. For example, on a 2400-pixel-tall screen the peek
     * height is 2400.
     */
    private fun configureBottomSheet(dialog: BottomSheetDialog, di: DialogInterface) {
        dialog.behavior.apply {
            isDraggable = false
            state = BottomSheetBehavior.STATE_EXPANDED
            peekHeight = Resources.getSystem().displayMetrics.heightPixels
        }
    }

    private fun checkIfFileExistsAndAddOrInformUser(file: Uri) {
        // A null size means the size could not be read; the size check is then skipped and the
        // upload goes ahead.
        val fileSize = FileUtils.getFileSize(requireContext(), file)
        val fileExtension = FileExtensionUtils.getExtension(FileUtils.getFileName(requireContext(), file))
        // The extension is checked first. An unsupported or unknown extension shows its own
        // message inside isExtensionSupported and stops here, so the size is never compared.
        if (isExtensionSupported(fileExtension)) {
            // Maximum accepted attachment size in bytes
            if (fileSize != null && fileSize > 2056392L) {
                MessageHelper.showMessage(
                    containerView,
                    getString(R.string.attachments_file_size_to_big)
                )
            } else {
                viewModel.uploadCv(
                    requireContext().contentResolver,
                    file,
                    fileExtension,
                    true
                )
            }
        }
    }

    private fun showWritePermissionNeededMessage() {
        MessageHelper.showMessage(
            containerView,
            getString(R.string.privilege_memory_write_external_to_save_attachment)
        )
    }

    /**
     * Returns true only for a non-null extension that FileTypeValidator accepts. Both failing
     * branches show the unsupported message before returning false. The extension is upper-cased
     * in the message ("docx" becomes "DOCX"), and a null extension is reported as "unknown".
     */
    private fun isExtensionSupported(fileExtension: String?) = fileExtension?.let {
        if (FileTypeValidator.isSupported(fileExtension)) {
            true
        } else {
            MessageHelper.showMessage(
                containerView,
                String.format(
                    getString(R.string.attachments_extension_is_not_supported),
                    fileExtension.uppercase(Locale.ROOT)
                )
            )
            false
        }
    } ?: run {
        MessageHelper.showMessage(
            containerView,
            String.format(
                getString(R.string.attachments_extension_is_not_supported),
                "unknown"
            )
        )
        false
    }

    /**
     * Add CV button click callback
     */
    private fun onAddCvClicked() {
        // Two events are logged in order for one click, then the CV info is refreshed before the
        // dialog is dismissed.
        tracker.trackEventWithTouchPointPageCPCompletenessAndAd(
            action = "attach_files_click",
            profilePage = viewModel.candidateProfileData.value?.profile?.fragments?.profilePageFragment,
            ad = viewModel.ad
        )
        tracker.trackEventWithTouchPointPageCPCompletenessAndAd(
            action = "cv_upload_attach",
            profilePage = viewModel.candidateProfileData.value?.profile?.fragments?.profilePageFragment,
            ad = viewModel.ad
        )
        viewModel.refreshCvInfo()
        dismiss()
    }

    private fun onCloseClicked() {
        dismiss()
    }

    /**
     * Upload CV button click callback
     */
    private fun onUploadCvClicked() {
        // The event is logged before the permission flow starts, so it is recorded whether or not
        // permission is granted.
        tracker.trackEventWithTouchPointPageCPCompletenessAndAd(
            action = "cv_upload_select_file",
            profilePage = viewModel.candidateProfileData.value?.profile?.fragments?.profilePageFragment,
            ad = viewModel.ad
        )
        preparePermissionsHelperAndRequestPrivileges()
    }

    private fun openPrivacyPoliticsWebsiteClicked() {
        openWebsite(
            this,
            getString(R.string.candidate_profile_privacy_rules)
        )
    }

    private fun preparePermissionsHelperAndRequestPrivileges() {
        permissionHelper = PermissionHelper(
            fragment = this,
            privileges = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
            requestCode = 7762
        ) { getContent.launch("*/*") }

        // The denied callback, and the granted callback when some privilege is still denied, show
        // the write permission message.
        permissionHelper.setPermissionCallback(
            object : PermissionCallback {
                override fun onPermissionsGranted(
                    allowedPrivileges: List<String>,
                    deniedPrivileges: List<String>
                ) {
                    // The granted callback shows a message only when the denied list is not empty.
                    if (deniedPrivileges.isNotEmpty()) {
                        showWritePermissionNeededMessage()
                    }
                }

                override fun onPermissionsDenied(
                    allowedPrivileges: List<String>,
                    deniedPrivileges: List<String>
                ) {
                    showWritePermissionNeededMessage()
                }
            }
        )

        // The callback is attached before the request is made, so the results reach it.
        permissionHelper.requestPermissions(false)
    }
}
