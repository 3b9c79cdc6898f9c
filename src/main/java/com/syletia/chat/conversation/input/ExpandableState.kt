/*
 * Declares a two-value enum that tells an expanded state from a collapsed one.
 */
package com.syletia.chat.conversation.input

enum class ExpandableState {
    EXPANDED,
    COLLAPSED
}
