package com.syletia.chat.impl.conversation.input.ui

/** The chat input's attach actions, as its buttons and its actions sheet start them. */
interface InputActionsCallback {
    fun onGalleryClick()
    fun onCameraClick()
    fun onFileBrowserClick()
}
