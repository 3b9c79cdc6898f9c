/*
 * Builds the action list for a chat attachment dialog: gallery, camera, file and, when enabled,
 * location sharing. Each action calls the matching method on an optional callback and then
 * dismisses the dialog. The location option is switched on by a flag that newInstance writes into
 * the arguments bundle and prepareItems reads back, while the callback is held only in a field.
 */
package com.syletia.chat.impl.conversation.input

import android.os.Bundle
import com.norravia.ui.R
import com.syletia.chat.impl.conversation.BaseActionsDialogFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChatInputActionsDialogFragment : BaseActionsDialogFragment() {

    /**
     * The callback is nullable and every click uses a safe call, so with no callback set a click
     * only dismisses the dialog.
     */
    var callback: InputActionsCallback? = null

    /**
     * Items come back in a fixed order: gallery, camera, file, then optional location, giving
     * three or four entries.
     */
    override fun prepareItems(): List<ActionItem> {
        val items = mutableListOf<ActionItem>()

        items.add(
            ActionItem(
                iconRes = R.drawable.olx_ic_gallery,
                title = getString(R.string.chat_conversation_action_attach_image),
                onClick = {
                    callback?.onGalleryClick()
                    this.dismiss()
                }
            )
        )

        items.add(
            ActionItem(
                iconRes = R.drawable.olx_ic_camera_square,
                title = getString(R.string.chat_conversation_action_take_photo),
                onClick = {
                    callback?.onCameraClick()
                    this.dismiss()
                }
            )
        )

        items.add(
            ActionItem(
                iconRes = R.drawable.olx_ic_attachment,
                title = getString(R.string.chat_conversation_action_attach_file),
                onClick = {
                    callback?.onFileBrowserClick()
                    this.dismiss()
                }
            )
        )

        // If arguments is null or the flag is false, the check fails, so newInstance() with its
        // default gives three items.
        if (arguments?.getBoolean(ARG_WITH_LOCATION) == true) {
            items.add(
                ActionItem(
                    iconRes = R.drawable.olx_ic_location_thick,
                    title = getString(R.string.chat_conversation_action_share_location),
                    onClick = {
                        callback?.onShareLocationClick()
                        this.dismiss()
                    }
                )
            )
        }

        return items
    }


    interface InputActionsCallback {
        fun onCameraClick()
        fun onGalleryClick()
        fun onFileBrowserClick()
        fun onShareLocationClick()
    }

    companion object {
        const val TAG = "ChatInputActionsDialogFragment"
        private const val ARG_WITH_LOCATION = "arg_with_location"
        
        /**
         * The flag goes into the arguments bundle rather than a field, which is where prepareItems
         * looks for it.
         */
        fun newInstance(withLocation: Boolean = false): ChatInputActionsDialogFragment {
            return ChatInputActionsDialogFragment().apply {
                arguments = Bundle().apply { putBoolean(ARG_WITH_LOCATION, withLocation) }
            }
        }
    }
}
