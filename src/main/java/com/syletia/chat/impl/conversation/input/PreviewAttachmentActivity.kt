/*
 * Shows one attachment from the launching intent full screen, using a photo fragment for images
 * and a document fragment otherwise, and finishes when close is clicked.
 */
package com.syletia.chat.impl.conversation.input

import android.os.Bundle
import com.norravia.databinding.setContentViewDataBinding
import com.syletia.chat.impl.attachments.AttachmentModel
import com.syletia.chat.impl.attachments.gallery.FullscreenDocumentFragment
import com.syletia.chat.impl.attachments.gallery.FullscreenPhotoFragment
import com.syletia.chat.impl.databinding.ActivityPreviewAttachmentBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PreviewAttachmentActivity : Hilt_PreviewAttachmentActivity() {

    companion object {
        const val EXTRA_ATTACHMENT = "extra_attachment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewDataBinding(ActivityPreviewAttachmentBinding::inflate) {
            onCloseClick = { finish() }
            // Runs only on first creation, because after recreation the fragment manager restores
            // the fragment already shown.
            if (savedInstanceState == null) {
                // Throws when the launcher put no AttachmentModel under EXTRA_ATTACHMENT.
                val args = requireNotNull(intent.getParcelableExtra<AttachmentModel>(EXTRA_ATTACHMENT))

                val fragment = if (args.isImage) {
                    FullscreenPhotoFragment.newInstance(args.uri.toString())
                } else {
                    FullscreenDocumentFragment.newInstance(args.filename ?: "")
                }

                // commitNow applies the replace before onCreate returns.
                supportFragmentManager.beginTransaction().replace(container.id, fragment)
                    .commitNow()
            }
        }
    }
}
