/*
 * UI actions passed to ModerationReasonViewModel.onUiEvent, one object per action.
 */
package com.norravia.myads.impl.moderation

sealed class ModerationUiEvents {
    object Dismiss : ModerationUiEvents()
    object Edit : ModerationUiEvents()
    object Retry : ModerationUiEvents()
    object EventHandled : ModerationUiEvents()
}
