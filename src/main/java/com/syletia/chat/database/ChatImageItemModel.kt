/*
 * Serializable model that selects one of two empty-state presets, each bundling optional resource
 * ids for a drawable, label text, label style and label start icon.
 */
package com.syletia.chat.database

import com.syletia.chat.R
import kotlinx.serialization.Serializable

@Serializable
data class ChatImageItemModel(
    val imageType: ImageType
) {
    enum class ImageType(
        val imageDrawable: Int? = null,
        val imageLabel: Int? = null,
        val imageLabelStyle: Int? = null,
        val imageLabelStartDrawable: Int? = null,
    ) {
        EmptyUnread(
            R.drawable.ic_all_caught_up_bg,
            R.string.chat_conversations_all_caught_up,
            R.style.TextAppearance_Olx_ParagraphP5_Strong,
            R.drawable.ic_tada
        ),
        /**
         * Leaves the drawable and the start icon at their null defaults.
         */
        EmptyRead(
            null,
            R.string.chat_conversations_read_section_empty,
            R.style.TextAppearance_Olx_ParagraphP4_Strong
        );
    }
}
