/*
 * Runs the screen where a user gathers up to five chat attachments, checks each one and hands the
 * list back to the caller with an upload bucket id. Callers launch it through the companion
 * helpers, which pack the initial attachments, a category id and an optional startup action into
 * the intent. Picked files come back in onActivityResult from the image picker or the document
 * picker and pass through addFiles for duplicate, extension and size checks. They then land in
 * AttachFilesViewModel, whose attachments LiveData drives renderFiles. The menu action starts an
 * upload, and uploadState either finishes the activity with a result or sends the error to
 * showError.
 */
package com.syletia.chat.attachments

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.system.ErrnoException
import android.system.OsConstants
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.syletia.chat.R
import com.syletia.chat.databinding.ActivityAttachFilesBinding
import com.syletia.chat.databinding.AttachmentRowBinding
import com.syletia.chat.dialogs.AttachmentSourceDialog
import com.syletia.chat.utils.ChatStatusDisplay
import com.syletia.chat.utils.ConversationsRepository
import com.syletia.chat.utils.MimeTypeResolver
import com.platform.binding.setContentViewDataBinding
import com.platform.common.permissions.PermissionHelper
import com.platform.common.permissions.callbacks.PermissionCallback
import com.platform.common.utils.FileExtensions
import com.platform.common.utils.Tracker
import com.platform.common.utils.UriNameResolver
import com.platform.intents.ErrorIntents
import com.platform.ui.snackbar.AppSnackbar
import dagger.hilt.android.AndroidEntryPoint
import image.resizer.BitmapResizer
import java.io.FileNotFoundException
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class AttachFilesActivity : Hilt_AttachFilesActivity(), AttachmentSourceDialog.Listener {
    @Inject
    lateinit var tracker: Tracker

    /**
     * Holds the binding only between onCreate and onDestroy; it is cleared in onDestroy.
     */
    private var bindingOrNull: ActivityAttachFilesBinding? = null

    /**
     * Throws IllegalArgumentException if read before onCreate binds the layout or after onDestroy
     * clears it.
     */
    private val binding get() = requireNotNull(bindingOrNull)

    private val viewModel: AttachFilesViewModel by viewModels()

    /**
     * Kept in a field so that onRequestPermissionsResult can forward the system's answer to the
     * helper created in requestStoragePermission.
     */
    var permissionsHelper: PermissionHelper? = null

    enum class StartupAction {
        SHOW_DIALOG, TAKE_PHOTO
    }

    companion object {
        fun createIntent(context: Context, initial: ArrayList<AttachmentModel>?, categoryId: String?) =
            Intent(context, AttachFilesActivity::class.java).apply {
                // A null or empty list adds no extra, so the screen opens with whatever the view
                // model starts with.
                if (initial != null && initial.isNotEmpty()) {
                    putParcelableArrayListExtra(CHAT_FILES_INIT_KEY, initial)
                }
                putExtra(CHAT_CATEGORY_ID_KEY, categoryId)
            }

        /**
         * @param startupAction if null - forced end-user interaction
         */
        fun startForResult(
            activity: Activity,
            initial: ArrayList<AttachmentModel>?,
            categoryId: String?,
            startupAction: StartupAction? = null
        ) {
            val intent = createIntent(activity, initial, categoryId)
            // With no action, no extra is written, and onCreate opens neither the picker nor the
            // dialog.
            if (startupAction != null) {
                intent.putExtra(CHAT_STARTUP_ACTION_KEY, startupAction)
            }
            activity.startActivityForResult(intent, CHAT_ATTACH_FILES_CODE)
        }

        /**
         * Launches without a startup action. The result still arrives under
         * CHAT_ATTACH_FILES_CODE, here at the fragment.
         */
        fun startFromFragment(fragment: Fragment, initial: ArrayList<AttachmentModel>?, categoryId: String?) {
            val intent = createIntent(fragment.requireContext(), initial, categoryId)
            fragment.startActivityForResult(intent, CHAT_ATTACH_FILES_CODE)
        }

        private const val MENU_ITEM_ID = Menu.FIRST + 1
        /**
         * Applied in addFiles only to files whose path is null, which are the ones from the
         * document picker. It is compared against UriNameResolver.getSize.
         */
        private const val MAX_ATTACH_FILE_SIZE = 2056392L
        private const val FILE_SELECT_CODE = 1
        /**
         * Shared cap used by onAddClick, onPickImages, renderFiles and the startup check in
         * onCreate.
         */
        private const val MAX_ATTACHMENTS_COUNT = 5
        private const val PREVIEW_SIZE_PIXELS = 64
        private const val DIALOG_TAG = "dialog"
        private const val EXTENSION_JPG = "jpg"
        private const val EXTENSION_JPEG = "jpeg"
        private const val EXTENSION_PNG = "png"
        private const val EXTENSION_DOC = "doc"
        private const val EXTENSION_DOCX = "docx"
        private const val EXTENSION_PDF = "pdf"
        private const val EXTENSION_XLS = "xls"
        private const val EXTENSION_XLSX = "xlsx"
        private const val CHAT_FILES_INIT_KEY = "filesInit"
        private const val CHAT_CATEGORY_ID_KEY = "category_id"
        private const val CHAT_STARTUP_ACTION_KEY = "startupActionKey"
        private const val CHAT_ATTACH_FILES_CODE = 9983
        private const val CHAT_FILES_RESULT_KEY = "filesResult"
        private const val CHAT_FILES_BUCKET_ID_KEY = "filesBucketId"
        private const val DEFAULT_IMAGE_PICKER_REQUEST_CODE = 12396
        private const val DEFAULT_IMAGE_PATH_KEY = "imagePath"
        private const val DEFAULT_IMAGE_URI_KEY = "imageUri"
        private const val PERMISSION_CODE_STORAGE = 84
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tracker.trackPage("attachments_page")

        setContentViewDataBinding(ActivityAttachFilesBinding::inflate) {
            // Stores the binding before any observer runs, because renderFiles and the snackbars
            // read it through binding.
            bindingOrNull = this
            viewModel = this@AttachFilesActivity.viewModel
        }
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.apply {
            setTitle(R.string.attachments_attach_files)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.olx_ic_close_thick)
        }

        binding.btnAttach.setOnClickListener(::onAddClick)

        // Observers are registered before the startup action runs, so events and renders triggered
        // by it are already handled.
        observeEvents()
        observeFiles()

        // Limits the category selection and startup action to the first creation, so a recreated
        // activity does not reopen the camera or the dialog.
        if (savedInstanceState == null) {
            intent?.extras?.getString(CHAT_CATEGORY_ID_KEY)?.let {
                viewModel.onCategorySelected(it)
            }
            intent.extras?.get(CHAT_STARTUP_ACTION_KEY)?.let { action ->
                when {
                    // Comparing enums with identity works because a deserialized enum constant
                    // resolves to the same instance.
                    action === StartupAction.TAKE_PHOTO -> onPickImages(cameraOnStartup = true)
                    action === StartupAction.SHOW_DIALOG ->
                        AttachmentSourceDialog.newInstance()
                            .show(supportFragmentManager, DIALOG_TAG)
                    // Reached only when the extra holds neither known action. It then just shows
                    // the limit message if five attachments are already present.
                    viewModel.attachments.value.orEmpty().size >= MAX_ATTACHMENTS_COUNT ->
                        AppSnackbar.make(
                            binding.attachCvContainer,
                            text = getString(R.string.attachments_max_attachments_count)
                        ).show()
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val menuItem = menu?.add(Menu.NONE, MENU_ITEM_ID, Menu.NONE, R.string.attachments_attach)?.apply {
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
        // Shows the attach action only while submitEnabled is true. The item may be null if the
        // menu was null, and updateMenuVisibility tolerates that.
        viewModel.submitEnabled.observe(this) {
            updateMenuVisibility(menuItem, it)
        }
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        bindingOrNull = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Lets ConversationsRepository handle the Up press first. The activity closes only
                // when it reports that nothing was consumed, and the branch then still falls
                // through to super.
                val consumed = ConversationsRepository.navigateBack(this)
                if (!consumed) {
                    finish()
                }
            }
            MENU_ITEM_ID -> {
                tracker.trackEvent("attach_files_click")
                // Starts the upload. Completion or failure comes back through uploadState into
                // handleEvent.
                viewModel.uploadFiles(this)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPickFromStorage() {
        // Opens any document type. The chooser title is empty, and the result returns under
        // FILE_SELECT_CODE as a single URI.
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"
        startActivityForResult(
            Intent.createChooser(intent, ""),
            FILE_SELECT_CODE
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards to the most recent helper, if requestStoragePermission has created one.
        permissionsHelper?.handleResult(requestCode, permissions, grantResults)
    }

    override fun onPickImages(cameraOnStartup: Boolean) {
        // Passes only the remaining slots to the picker. For example, 3 existing attachments leave
        // 5 - 3 = 2.
        val available = MAX_ATTACHMENTS_COUNT - viewModel.attachments.value.orEmpty().size
        startActivityForResult(
            ErrorIntents.createPickerIntent(this, available, cameraOnStartup),
            DEFAULT_IMAGE_PICKER_REQUEST_CODE
        )
    }

    private fun observeFiles() {
        viewModel.attachments.observe(this, ::renderFiles)
    }

    private fun observeEvents() {
        viewModel.uploadState.observe(this, ::handleEvent)
    }

    private fun requestStoragePermission() {
        // The trailing block calls uploadFiles again, and the callback shows a snackbar on denial.
        // A granted result needs no extra work in the callback.
        val permissionsHelper = PermissionHelper(
            activity = this,
            permissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
            requestCode = PERMISSION_CODE_STORAGE,
        ) {
            viewModel.uploadFiles(this)
        }
        permissionsHelper.setCallback(object : PermissionCallback {
            override fun onPermissionsAllowed(
                allowedPrivileges: List<String>,
                deniedPrivileges: List<String>,
            ) = Unit

            override fun onPermissionsDenied(
                allowedPrivileges: List<String>,
                deniedPrivileges: List<String>,
            ) {
                AppSnackbar.make(
                    binding.attachCvContainer,
                    text = getString(R.string.privilege_memory_write_external_to_save_attachment)
                ).show()
            }
        })
        permissionsHelper.start(requestAgainRationale = false)
        this.permissionsHelper = permissionsHelper
    }

    private fun onAddClick(view: View) {
        tracker.trackEvent("attachment_upload_select_file")

        // A null list counts as zero, so the dialog still opens before the view model has produced
        // a value.
        val count = viewModel.attachments.value?.size ?: 0
        if (count < MAX_ATTACHMENTS_COUNT) {
            AttachmentSourceDialog.newInstance()
                .show(supportFragmentManager, DIALOG_TAG)
        } else {
            AppSnackbar.make(
                binding.attachCvContainer,
                text = getString(R.string.attachments_max_attachments_count)
            ).show()
        }
    }

    private fun updateMenuVisibility(item: MenuItem?, isVisible: Boolean) {
        item?.isVisible = isVisible
    }

    private fun handleEvent(event: AttachFilesViewModel.UploadState) {
        // Only the two finished states act; every other upload state is ignored here.
        when (event) {
            is AttachFilesViewModel.UploadState.Finished.Success -> finishWithBucket(event.fileId)
            is AttachFilesViewModel.UploadState.Finished.Failure -> showError(event.error)
            else -> {}
        }
    }

    private fun finishWithBucket(bucketId: String) {
        val result = Intent()
        // Returns the current attachments and the bucket id produced by the upload, under the keys
        // the caller reads.
        result.putParcelableArrayListExtra(
            CHAT_FILES_RESULT_KEY,
            viewModel.attachments.value as ArrayList<AttachmentModel>
        )
        result.putExtra(CHAT_FILES_BUCKET_ID_KEY, bucketId)
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // Handles only successful results that carry data; a successful result without data is
            // dropped.
            resultCode == Activity.RESULT_OK && data != null -> {
                when (requestCode) {
                    DEFAULT_IMAGE_PICKER_REQUEST_CODE -> {
                        val paths = requireNotNull(data.getStringArrayListExtra(DEFAULT_IMAGE_PATH_KEY))
                        val uris = requireNotNull(
                            data.getParcelableArrayListExtra<Uri>(DEFAULT_IMAGE_URI_KEY)
                        )
                        // Pairs each URI with the path at the same index; zip stops at the shorter
                        // list. These paths later allow previews and skip the size limit.
                        addFiles(uris.zip(paths))
                    }
                    FILE_SELECT_CODE -> {
                        val uri = data.data
                        if (uri != null) {
                            // Document picks have no local path, so the path is null and the size
                            // limit applies.
                            addFiles(listOf(uri to null))
                        }
                    }
                }
            }
            resultCode == Activity.RESULT_CANCELED -> {
                // Checks the launch intent, not the request. If the screen was opened with
                // TAKE_PHOTO, any cancelled image pick closes it, not only the first one.
                if (intent.extras?.get(CHAT_STARTUP_ACTION_KEY) === StartupAction.TAKE_PHOTO &&
                    requestCode == DEFAULT_IMAGE_PICKER_REQUEST_CODE
                ) {
                    finish()
                }
            }
        }
    }

    private fun addFiles(files: List<Pair<Uri, String?>>) {
        // Drops the whole batch while the view model has no attachments value yet.
        val existing = viewModel.attachments.value ?: return
        // Each file is checked in order: already present, then a supported extension, then the
        // size limit. The first failing check shows its own message and excludes the file.
        // Duplicates are checked only against existing attachments, not within the same batch.
        val result = files.filterTo(ArrayList()) { (uri, path) ->
            val model = AttachmentModel(uri, path)
            val uriSize = UriNameResolver.getSize(this, uri)
            val fileName = UriNameResolver.getName(this, uri)
            val uriExtension = FileExtensions.getExtension(fileName)
            when {
                model in existing -> {
                    AppSnackbar.make(
                        binding.attachCvContainer,
                        text = getString(R.string.attachments_this_file_is_already_added)
                    ).show()
                    false
                }
                !isExtensionSupported(uriExtension) -> false
                // An unknown size (null) passes. Image-picker results, which carry a path, are
                // never size-checked.
                uriSize != null && uriSize > MAX_ATTACH_FILE_SIZE && path == null -> {
                    AppSnackbar.make(
                        binding.attachCvContainer,
                        text = getString(R.string.attachments_file_size_to_big)
                    ).show()
                    false
                }
                else -> true
            }
        }
        viewModel.addAttachments(result)
    }

    private fun allowedExtensions(): Set<String> {
        // Allows images only unless uploadEnabled reports enabled, in which case Word, PDF and
        // Excel extensions are accepted too.
        return if (viewModel.uploadEnabled.isEnabled()) {
            setOf(EXTENSION_JPG, EXTENSION_JPEG, EXTENSION_PNG, EXTENSION_DOC, EXTENSION_DOCX, EXTENSION_PDF, EXTENSION_XLS, EXTENSION_XLSX)
        } else {
            setOf(EXTENSION_JPG, EXTENSION_JPEG, EXTENSION_PNG)
        }
    }

    private fun renderFiles(files: List<AttachmentModel>) {
        // Rebuilds every row on each change instead of updating rows in place. Row order follows
        // the list order.
        binding.attachmentRowsContainer.removeAllViews()

        for (file in files) {
            addAttachmentRow(file)
        }

        val addLayout = binding.attachmentAddLayout
        // Hides the add area once the limit is reached. For example, 5 files gives 5 < 5 false, so
        // the area is GONE.
        addLayout.visibility = when (files.size < MAX_ATTACHMENTS_COUNT) {
            true -> View.VISIBLE
            false -> View.GONE
        }
    }

    private fun isExtensionSupported(extension: String?): Boolean {
        // A file name without an extension is rejected with the literal "unknown" in the message.
        if (extension == null) {
            val unknownExtension = String.format(
                getString(R.string.attachments_extension_is_not_supported),
                "unknown",
            )
            AppSnackbar.make(binding.attachCvContainer, text = unknownExtension).show()
            return false
        }

        // Matching ignores case, so "Report.PDF" passes as "pdf" when documents are allowed. The
        // rejection message shows the extension in upper case.
        if (allowedExtensions().contains(extension.lowercase(Locale.ROOT))) {
            return true
        }

        val unsupportedExtension = String.format(
            getString(R.string.attachments_extension_is_not_supported),
            extension.uppercase(Locale.ROOT),
        )
        AppSnackbar.make(binding.attachCvContainer, text = unsupportedExtension).show()
        return false
    }

    private fun addAttachmentRow(file: AttachmentModel) {
        val layoutInflater = layoutInflater
        val viewBinding = AttachmentRowBinding.inflate(layoutInflater, binding.attachmentRowsContainer, false)
        viewBinding.tvName.text = MimeTypeResolver.getFileName(file.uri, contentResolver)
        viewBinding.btnRemove.setOnClickListener { onRemoveClick(file, it) }
        // Failed attachments keep the status text visible with the error string; all others hide
        // it.
        if (file.isError) {
            viewBinding.tvStatus.setText(R.string.attachments_error_while_sending)
        } else {
            viewBinding.tvStatus.visibility = View.GONE
        }

        // Previews are made only for entries with a non-empty local image path, which document
        // picks do not have.
        file.imagePath?.takeIf { it.isNotEmpty() }?.let {
            val bitmap = BitmapResizer.psResize(
                path = it,
                width = PREVIEW_SIZE_PIXELS,
                height = PREVIEW_SIZE_PIXELS,
            )
            viewBinding.ivPreview.setImageBitmap(bitmap)
        }
        // Appending at childCount keeps rows in the same order as the attachments list.
        binding.attachmentRowsContainer.addView(viewBinding.root, binding.attachmentRowsContainer.childCount)
    }

    private fun onRemoveClick(file: AttachmentModel, view: View) {
        // Removal goes through the view model, and the attachments observer then re-renders the
        // rows.
        viewModel.removeAttachment(file)
        tracker.trackEvent("attach_files_removed")
    }

    private fun showError(exception: Throwable) {
        if (exception is FileNotFoundException) {
            // A FileNotFoundException caused by EACCES asks for storage permission, which may
            // retry the upload. Other missing-file errors show a generic message.
            if ((exception.cause as? ErrnoException)?.errno == OsConstants.EACCES) {
                requestStoragePermission()
            } else {
                AppSnackbar.make(
                    binding.attachCvContainer,
                    text = getString(R.string.nothing_found)
                ).show()
            }
        } else {
            // Any other failure text comes from ChatStatusDisplay.
            AppSnackbar.make(
                binding.attachCvContainer,
                text = ChatStatusDisplay.getErrorMessage(this, exception)
            ).show()
        }
    }
}
