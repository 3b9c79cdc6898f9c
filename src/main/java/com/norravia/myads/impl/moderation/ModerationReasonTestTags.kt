/*
 * Tag strings that UI tests use to find loading, close and edit elements.
 */
package com.norravia.myads.impl.moderation

object ModerationReasonTestTags {
    const val LOADING = "loadedTestTag"
    const val CLOSE = "closeButtonTestTag"
    const val EDIT_BUTTON = "editButtonTestTag"
}
