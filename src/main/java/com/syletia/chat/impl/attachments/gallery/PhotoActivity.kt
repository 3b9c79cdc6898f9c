/*
 * Shows chat attachments in a full-screen swipeable pager and lets the user download the one on
 * screen. Callers start it with startPhotoActivity. The view model reads those extras back under
 * the same keys, and the pager reports each page change so the view model knows the current
 * attachment. The download menu action goes through the view model to AttachmentsHelper, which
 * asks onDownloadManagerListener about storage permission. If the permission is missing,
 * PermissionsHelper requests it and starts the download again once it is granted.
 */
package com.syletia.chat.impl.attachments.gallery

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.viewpager2.widget.ViewPager2
import com.norravia.common.legacy.util.ToastUtil
import com.norravia.common.permissions.PermissionBlockedDialogFragment
import com.norravia.common.permissions.PermissionsHelper
import com.norravia.common.permissions.listener.PrivilegesDeniedListener
import com.norravia.common.ui.FullscreenGalleryAdapter
import com.norravia.databinding.setContentViewDataBinding
import com.norravia.ui.R
import com.syletia.chat.impl.ChatPreferences
import com.syletia.chat.impl.attachments.AttachmentsHelper
import com.syletia.chat.impl.databinding.ActivityPhotoBinding
import com.syletia.chat.impl.network.models.ConversationAttachment
import com.syletia.chat.impl.R as ChatR
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PhotoActivity : Hilt_PhotoActivity() {

    companion object {
        /**
         * Given to PermissionsHelper and matched again when the result comes back through
         * onRequestPermissionsResult.
         */
        const val PERMISSION_REQUEST_CODE = 48

        /**
         * These keys are shared with PhotoActivityViewModel, which reads them from its
         * SavedStateHandle; changing one side alone leaves it with an empty list or position 0.
         */
        const val ATTACHMENT = "attachment"
        const val ARGS_POSITION_KEY = "currentPosition"

        fun startPhotoActivity(
            context: Context,
            attachments: List<ConversationAttachment>,
            currentPosition: Int = 0
        ) {
            // The list is copied into an ArrayList because putParcelableArrayListExtra needs one;
            // currentPosition 2 opens on the third attachment.
            context.startActivity(
                Intent(context, PhotoActivity::class.java)
                    .putParcelableArrayListExtra(ATTACHMENT, ArrayList(attachments))
                    .putExtra(ARGS_POSITION_KEY, currentPosition)
            )
        }
    }

    @Inject
    lateinit var chatPreferences: ChatPreferences
    /**
     * Set in setupPermission at the end of onCreate, and used by the download listener and the
     * permission result handler.
     */
    private lateinit var permissionHelper: PermissionsHelper
    private val vm: PhotoActivityViewModel by viewModels()

    private val privilegeDeniedListener: PrivilegesDeniedListener =
        object : PrivilegesDeniedListener {
            override fun onPrivilegesDeniedWithBlock(
                allowedPrivileges: List<String>,
                deniedPrivileges: List<String>,
            ) {
                // Shown once the storage permission is blocked, explaining that it is needed to
                // save attachments.
                PermissionBlockedDialogFragment.newInstance(
                    R.string.privilege_memory_write_external_to_save_attachment
                ).show(supportFragmentManager, "tag")
            }

            override fun onPrivilegesDenied(
                allowedPrivileges: List<String>,
                deniedPrivileges: List<String>,
            ) {
            }
        }


    private fun setupPermission() {
        val permissions: MutableList<String> = ArrayList()
        permissions.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // On grant, the download restarts for whatever attachment is current then, so the user
        // doesn't need to tap download again after the prompt.
        permissionHelper = PermissionsHelper(
            activity = this,
            privileges = permissions.toTypedArray(),
            permissionGrantedListener = { vm.downloadAttachment(onDownloadManagerListener) },
            requestCode = PERMISSION_REQUEST_CODE
        )
        permissionHelper.setDeniedListener(privilegeDeniedListener)
    }


    private val onDownloadManagerListener =
        object : AttachmentsHelper.OnDownloadManagerListener {
            // Returns the current state at once; when it is false, it also starts the permission
            // request, and the download then runs from the granted callback.
            override fun areStoragePermissionsGranted(): Boolean {
                val permissionsGranted = permissionHelper.checkIfAllGranted()
                if (!permissionsGranted) {
                    permissionHelper.checkPrivileges(false)
                }
                return permissionsGranted
            }

            override fun onDownloadingWithSystemManagerStarted() {
                ToastUtil.show(this@PhotoActivity, R.string.donwloading_attachment)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is chosen once, from the attachment at the start position: a non-image there
        // selects the documents adapter for the whole list, while an image or an empty list
        // selects the image adapter, which is built from URLs only.
        setContentViewDataBinding(ActivityPhotoBinding::inflate) {
            setViewModel(vm)
            pager.adapter = if (vm.isDocumentGallery) {
                FullscreenDocumentsAdapter(this@PhotoActivity, vm.attachments)
            } else {
                FullscreenGalleryAdapter(vm.attachments.map { it.url })
            }

            pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    vm.onPositionChanged(position)

                    // Only images get their name as the title; documents and an out-of-range
                    // position give an empty title.
                    val title = vm.currentAttachment?.takeIf { it.isImage() }?.name.orEmpty()

                    setTitle(title)
                }
            })
        }

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Replaces the up arrow with a white close icon; if the drawable is missing, the default
        // indicator stays.
        val upArrow = ContextCompat.getDrawable(this, R.drawable.olx_ic_close_thick)

        if (upArrow != null) {
            DrawableCompat.setTint(upArrow, ContextCompat.getColor(this, R.color.olx_white_day))

            supportActionBar?.setHomeAsUpIndicator(upArrow)
        }
        setupPermission()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(ChatR.menu.menu_download, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        // The download branch doesn't return true, so the superclass handler decides the result.
        if (item.itemId == ChatR.id.action_download) {
            vm.downloadAttachment(onDownloadManagerListener)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Skips results that arrive before onCreate has built the helper, since reading an unset
        // lateinit would throw.
        if (::permissionHelper.isInitialized)
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
