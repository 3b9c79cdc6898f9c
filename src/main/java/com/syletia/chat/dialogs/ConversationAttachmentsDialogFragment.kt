/*
 * Lists a conversation's attachments in a dialog and downloads the one the user taps, asking for
 * write-storage permission when it is missing. The attachments come in as a parcelable list in the
 * arguments, are read in onCreate and are shown as numbered labels. A tap stores
 * selectedAttachment and calls downloadAttachment, which passes downloadCallback to
 * AttachmentsHelper. The callback's hasPermission starts a permission request when the permission
 * is not yet granted. The lambda given to PermissionHelper downloads selectedAttachment again, and
 * a blocked permission shows an explanation dialog.
 */
package com.syletia.chat.dialogs

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.norravia.binding.onCreateViewDataBinding
import com.norravia.common.messages.util.Messages
import com.norravia.common.permissions.PermissionBlockedDialogFragment
import com.norravia.common.permissions.PermissionHelper
import com.norravia.common.permissions.callback.PermissionCallback
import com.syletia.chat.ChatPreferences
import com.syletia.chat.R
import com.syletia.chat.attachments.AttachmentsHelper
import com.syletia.chat.databinding.DialogAttachmentsListBinding
import com.syletia.chat.downloads.DownloadManagerLauncher
import com.syletia.chat.network.models.ConversationAttachment

class ConversationAttachmentsDialogFragment : BaseBindingDialogFragment() {

    private lateinit var attachments: ArrayList<ConversationAttachment>
    private var selectedAttachment: ConversationAttachment? = null

    companion object {

        /**
         * This counter is shared by every instance in the process. Each download call passes the
         * current value and then increments it, so successive downloads receive 0, 1, 2 and so on.
         */
        private var downloadCounter = 0

        fun newInstance(attachments: List<ConversationAttachment>) =
            ConversationAttachmentsDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("attachments", ArrayList(attachments))
                }
            }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to an empty list when there are no arguments or no "attachments" entry, so
        // the list shows no rows instead of failing.
        attachments = arguments?.getParcelableArrayList("attachments") ?: arrayListOf()
        val permissions = arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Ties the permission request to the parent fragment when there is one, and otherwise to
        // this dialog.
        val parent: Fragment = parentFragment ?: this

        // mPermissionHelper is assigned only here, so the click handler and downloadCallback must
        // not run before onCreate. permissionCallback is registered on the helper to receive
        // blocked and granted results.
        mPermissionHelper = PermissionHelper(
            parent, permissions, 48
        ) { allowedPrivileges -> selectedAttachment?.let { downloadAttachment(it) } }
            .also { it.addCallback(permissionCallback) }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return onCreateViewDataBinding(DialogAttachmentsListBinding::inflate, container) {
            attachmentsList.adapter =
                ArrayAdapter(root.context, android.R.layout.simple_list_item_1, buildAttachmentLabels())

            attachmentsList.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
                attachments[position].also { attachment ->
                    selectedAttachment = attachment
                    // The download is attempted first. The dialog closes only if permission is
                    // already granted, so it stays open while a request started by hasPermission
                    // is pending and selectedAttachment is still available for the retry.
                    downloadAttachment(attachment)
                    if (mPermissionHelper.isPermissionGranted()) {
                        dismiss()
                    }
                }
            }

            closeButton.setOnClickListener { dismiss() }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding the result lets PermissionHelper see the user's answer and run the registered
        // callback and the lambda from onCreate.
        mPermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private lateinit var mPermissionHelper: PermissionHelper

    /**
     * onPermissionGranted is left empty because the download after a grant is handled by the
     * lambda passed to PermissionHelper in onCreate.
     */
    private val permissionCallback = object : PermissionCallback {
        override fun onPermissionBlocked(allowedPrivileges: List<String>, deniedPrivileges: List<String>) {
            PermissionBlockedDialogFragment.newInstance(
                R.string.privilege_memory_write_external_to_save_attachment
            ).show(childFragmentManager, "tag")
        }

        override fun onPermissionGranted(allowedPrivileges: List<String>, deniedPrivileges: List<String>) {}
    }

    lateinit var chatPreferences: ChatPreferences
    
    lateinit var attachmentsHelper: AttachmentsHelper
    lateinit var apiVersion: String

    /**
     * Does nothing when the fragment has no context. Otherwise downloadCounter is incremented as
     * an argument before the helper runs, whatever the helper then decides.
     */
    private fun downloadAttachment(attachment: ConversationAttachment) {
        context?.let { context ->

            val downloadingString = getString(R.string.donwloading_attachment)

            attachmentsHelper.download(
                context, downloadCallback, downloadingString, attachment.name, attachment.url, downloadCounter++, apiVersion
            )
        }
    }

    private val downloadCallback = object : AttachmentsHelper.Callback {

        // Returns the current grant state. When that state is false, it also launches a permission
        // request, so the caller gets false immediately and the answer arrives later through
        // onRequestPermissionsResult.
        override fun hasPermission(): Boolean {
            val hasPermission = mPermissionHelper.isPermissionGranted()
            if (!hasPermission) {
                mPermissionHelper.requestPermissions(false)
            }
            return hasPermission
        }

        override fun onDownloadStarted() {
            Messages.showMessage(this@ConversationAttachmentsDialogFragment, R.string.donwloading_attachment)
        }

        override fun onDownloadChoice() {
            showDownloadChoice(requireContext(), childFragmentManager)
        }

    }

    /**
     * If the download manager preference is enabled, launches DownloadManagerLauncher directly.
     * Otherwise it shows DownloadChoiceDialogFragment as a child dialog so the user can choose.
     */
    private fun showDownloadChoice(
        context: Context,
        fragmentManager: FragmentManager
    ) {
        if (chatPreferences.isDownloadManagerEnabled) {
            DownloadManagerLauncher.launch(context)
        } else {
            DownloadChoiceDialogFragment.create().show(fragmentManager, "DownloadManagerFragment")
        }
    }

    private fun buildAttachmentLabels() = attachments.mapIndexed { index, attachment ->
        "${(index + 1)}.\u00A0" + attachment.name
    }
}
