/*
 * Opens a gallery screen for chat attachments, started through one of two companion launchers that
 * write the list, start position and optional preview flag as intent extras under the companion's
 * keys. startGallery passes a whole list and a start index, while startPreview wraps one name and
 * url pair as a single attachment and sets preview mode. onCreate closes at once when
 * vm.attachments is empty; otherwise it renders AttachmentsGalleryContent, feeding it the
 * collected position and routing close, download and page changes back to the activity and vm.
 */
package com.syletia.chat.impl.attachments.gallery

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.core.view.WindowCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.design.core.compose.OlxTheme
import com.syletia.chat.impl.attachments.gallery.ui.AttachmentsGalleryContent
import com.syletia.chat.impl.network.models.ConversationAttachment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AttachmentsGalleryActivity : Hilt_AttachmentsGalleryActivity() {

    private val vm: AttachmentsGalleryViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lays the window's content out behind the system bars instead of inside them.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // With nothing to show, the activity finishes before any content is set.
        if (vm.attachments.isEmpty()) {
            finish()
        } else {
            setContent {
                OlxTheme(isDarkTheme = false) {
                    // Recomposes on each emission of vm.position, collecting only while the
                    // lifecycle is at least STARTED.
                    val position by vm.position.collectAsStateWithLifecycle()

                    AttachmentsGalleryContent(
                        position = position,
                        isPreview = vm.previewMode,
                        attachments = vm.attachments,
                        onCloseClick = ::finish,
                        onDownloadClick = vm::downloadAttachment,
                        onPositionChanged = vm::onPositionChanged,
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Keys for the extras written by the two launchers below.
         */
        const val EXTRA_ATTACHMENTS = "extra_attachments"
        const val EXTRA_POSITION = "extra_position"
        const val EXTRA_PREVIEW_MODE = "extra_preview_mode"

        fun startGallery(
            context: Context,
            attachments: List<ConversationAttachment>,
            currentPosition: Int = 0,
        ) {
            // The list is copied into an ArrayList because putParcelableArrayListExtra takes that
            // type, and currentPosition defaults to 0, the first item.
            context.startActivity(
                Intent(context, AttachmentsGalleryActivity::class.java)
                    .putParcelableArrayListExtra(EXTRA_ATTACHMENTS, ArrayList(attachments))
                    .putExtra(EXTRA_POSITION, currentPosition)
            )
        }

        /**
         * A null name or url becomes an empty string, so the single attachment never holds null;
         * only this launcher sets EXTRA_PREVIEW_MODE, to true.
         */
        fun startPreview(context: Context, name: String?, url: String?) {
            context.startActivity(
                Intent(context, AttachmentsGalleryActivity::class.java)
                    .putParcelableArrayListExtra(
                        EXTRA_ATTACHMENTS,
                        arrayListOf(ConversationAttachment(name.orEmpty(), url.orEmpty())),
                    )
                    .putExtra(EXTRA_POSITION, 0)
                    .putExtra(
                        EXTRA_PREVIEW_MODE,
                        true,
                    )
            )
        }
    }
}
