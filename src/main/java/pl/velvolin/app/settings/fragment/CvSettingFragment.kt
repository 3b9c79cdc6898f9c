/*
 * Shows the user's CV settings and lets them attach a new CV file or delete the current one. On
 * view creation it shows a spinner, watches the view model's UI state to switch between the
 * "attached", "not attached" and progress layouts, and collects upload results. Attaching runs a
 * storage-permission check, then a system file picker, and hands the chosen Uri to the view model.
 * Deleting opens a confirmation dialog whose result comes back through onActivityResult and asks
 * the view model to remove the CV.
 */
package pl.velvolin.app.settings.fragment

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import common.platform.core.permissions.PermissionHelper
import common.platform.core.permissions.callbacks.PermissionCallback
import common.platform.core.result.DataResult
import common.platform.core.state.UiState
import common.platform.core.utils.IntentHelper
import common.platform.core.utils.Tracker
import common.platform.ui.snackbar.SnackbarHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import modules.android.app.view.KeyboardHelper.hideAll
import modules.android.app.view.KeyboardHelper.setVisible
import modules.android.app.view.KeyboardHelper.showAll
import modules.base.extended.mvvm.fragment.BaseFragment
import pl.tablica.R
import pl.velvolin.app.cvupload.data.CvInfo

@AndroidEntryPoint
class CvSettingFragment : BaseFragment() {

    /**
     * Assigned in bindViews during onCreateView. Reading any of these before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fileAttachedView: View
    lateinit var fileNotAttachedView: View
    lateinit var attachButton: View
    lateinit var removeButton: View
    lateinit var progressView: View
    lateinit var filenameView: TextView
    lateinit var descriptionView: TextView
    lateinit var buttonBar: View

    /**
     * Fragment-scoped, so it survives configuration changes. onViewCreated relies on this to reuse
     * an already loaded cvInfo.
     */
    private val viewModel: CvSettingViewModel by viewModels()

    // region Permissions
    lateinit var permissionHelper: PermissionHelper

    /**
     * Registered at construction, because the Activity Result API needs registration before the
     * fragment is started. A null Uri, which comes back when the picker is cancelled, uploads
     * nothing.
     */
    private val filePickerLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            uri?.let {
                viewModel.uploadCv(it)
            }
        }
    // endregion

    @Inject
    lateinit var tracker: Tracker

    /**
     * DELETE_CV_REQUEST_CODE reaches here from DeleteCvDialogFragment, which showDeleteDialog sets
     * up with this fragment as its target.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        if (requestCode == DELETE_CV_REQUEST_CODE) {
            viewModel.removeCv()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // track screen once
        if (savedInstanceState == null) {
            // savedInstanceState is non-null when the fragment is recreated, for example after
            // rotation, so the view is tracked only on first creation.
            tracker.trackView("my_olx_settings_cv_upload")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_cv_settings, container, false)

        bindViews(view)
        bindClickListeners()

        return view
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // permissionHelper is created only when the attach button is tapped. Without this guard, a
        // permission result arriving earlier would throw.
        if (::permissionHelper.isInitialized) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Progress stays visible until the first state arrives from the view model.
        showProgressState()

        // Bound to viewLifecycleOwner so the observer is dropped when the view is destroyed, while
        // the view model lives on.
        viewModel.state.observe(viewLifecycleOwner) { handleUiState(it) }

        observeUploadCvResult()

        // Skips the network fetch when the view model already holds the CV, as happens when only
        // the view was recreated.
        if (viewModel.cvInfo == null) {
            viewModel.fetchCvData()
        }
    }

    private fun bindViews(view: View) {
        buttonBar = view.findViewById(R.id.button_bar)
        fileAttachedView = view.findViewById(R.id.fileAttached)
        fileNotAttachedView = view.findViewById(R.id.fileNotAttached)
        attachButton = view.findViewById(R.id.attachBtn)
        removeButton = view.findViewById(R.id.removeBtn)
        progressView = view.findViewById(R.id.progress)
        filenameView = view.findViewById(R.id.filename)
        descriptionView = view.findViewById(R.id.description)

        // The first string resource takes the second as a format argument, and the result is
        // parsed as legacy-mode HTML. It is skipped when the fragment has no context.
        context?.let {
            val description = it.getString(R.string.cv_attach_file_desc_3, it.getString(R.string.by_olx_group))
            descriptionView.text = HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
    }

    private fun bindClickListeners() {
        attachButton.setOnClickListener { requestFilePicker() }
        removeButton.setOnClickListener { showDeleteDialog() }
        // opens the CV rules page in a browser
        descriptionView.setOnClickListener {
            context?.let { context ->
                val browserIntent = IntentHelper.browserIntent(context.getString(R.string.cv_rules_url))
                try {
                    context.startActivity(browserIntent)
                } catch (e: ActivityNotFoundException) {
                    SnackbarHelper.create(
                        view = requireView(),
                        message = context.getString(R.string.error_default),
                        anchorViewId = R.id.button_bar
                    ).show()
                }
            }
        }
    }

    private fun showDeleteDialog() {
        DeleteCvDialogFragment()
            .apply { setTargetFragment(this@CvSettingFragment, DELETE_CV_REQUEST_CODE) }
            .show(parentFragmentManager, DELETE_CV_TAG)
    }

    /**
     * Content does not carry the CV itself, so it is read from the view model. A null CV, or one
     * without a name, shows the empty layout. States other than Loading and Content leave the
     * views unchanged.
     */
    private fun handleUiState(uiState: UiState) {
        when (uiState) {
            is UiState.Loading -> showProgressState()
            is UiState.Content -> {
                val cvInfo = viewModel.cvInfo
                if (cvInfo?.hasName() == true) showAttachedFile(cvInfo) else showNoFile()
            }
            else -> Unit
        }
    }

    private fun observeUploadCvResult() {
        // Collection suspends while the fragment is below STARTED and is cancelled when the
        // fragment's lifecycle ends.
        lifecycleScope.launchWhenStarted {
            viewModel.uploadFlow
                .collect {
                    when (it) {
                        is DataResult.Success -> handleUploadSuccess(it.value)
                        is DataResult.Error.Thrown -> {
                            // A thrown error with a null message falls back to the default error
                            // text.
                            showUploadError(it.value.message ?: getString(R.string.error_default))
                        }
                        is DataResult.Error.Message -> showUploadError(it.value)
                    }
                }
        }
    }

    private fun requestFilePicker() {
        requestStoragePermission()
    }

    private fun requestStoragePermission() {
        // A new helper is built on every tap, replacing the previous one that
        // onRequestPermissionsResult forwards to. The trailing lambda tracks the selection and
        // opens the picker for any MIME type.
        permissionHelper = PermissionHelper(
            this,
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
            7761
        ) {
            tracker.trackEvent("cv_upload_select_file")
            filePickerLauncher.launch("*/*")
        }
        // Only the denied callback shows the storage-permission snackbar.
        permissionHelper.addCallback(object : PermissionCallback {
            override fun onAllowed(
                allowedPrivileges: List<String>,
                deniedPrivileges: List<String>
            ) = Unit

            override fun onDenied(
                allowedPrivileges: List<String>,
                deniedPrivileges: List<String>
            ) = showStoragePermissionMessage()
        })
        permissionHelper.checkPermissions(false)
    }

    private fun showAttachedFile(cvInfo: CvInfo) {
        // All three show methods set the same four view groups, so exactly one state is visible at
        // a time. The button bar appears only in the empty state.
        hideAll(progressView, fileNotAttachedView, buttonBar)
        setVisible(fileAttachedView)
        filenameView.text = cvInfo.name
    }

    private fun showNoFile() {
        showAll(fileNotAttachedView, buttonBar)
        hideAll(progressView, fileAttachedView)
    }

    private fun showProgressState() {
        setVisible(progressView)
        hideAll(fileAttachedView, fileNotAttachedView, buttonBar)
    }

    private fun handleUploadSuccess(cvInfo: CvInfo) {
        tracker.trackEvent("cv_upload_save_success")

        // Only when the hosting activity was started with the extra "requestCode" equal to 9984 is
        // the uploaded CV returned as "cvResult" with RESULT_OK and the activity finished.
        // Otherwise the screen stays open and waits for the state update.
        if (lifecycleActivity?.intent?.getIntExtra("requestCode", 0) == 9984) {
            val intent = Intent()
                .putExtra("cvResult", cvInfo)
            lifecycleActivity?.setResult(Activity.RESULT_OK, intent)
            lifecycleActivity?.finish()
        }
    }

    private fun showUploadError(message: String) {
        tracker.trackEvent("cv_upload_error")
        // Anchored to the button bar so the snackbar sits above it rather than covering it.
        SnackbarHelper.create(
            view = requireView(),
            message = message,
            anchorViewId = R.id.button_bar
        ).show()
    }

    private fun showStoragePermissionMessage() {
        SnackbarHelper.create(
            view = requireView(),
            message = getString(R.string.privilege_memory_write_external_to_save_attachment),
            anchorViewId = R.id.button_bar
        ).show()
    }

    companion object {
        /**
         * Links showDeleteDialog to the check in onActivityResult. The tag names the dialog in the
         * parent fragment manager.
         */
        private const val DELETE_CV_REQUEST_CODE = 1000

        private const val DELETE_CV_TAG = "delete_cv_tag"
    }
}
