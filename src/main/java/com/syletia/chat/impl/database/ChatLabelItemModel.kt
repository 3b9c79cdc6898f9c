package com.syletia.chat.impl.database

/** The heading of a section of the listing: the unread conversations, then the read ones. */
data class ChatLabelItemModel(val labelType: LabelType) {
    enum class LabelType { Unread, Read }
}
