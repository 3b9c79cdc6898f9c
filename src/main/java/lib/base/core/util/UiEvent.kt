package lib.base.core.util

import androidx.annotation.StringRes

/** A one-off message for the screen to show: here a string resource's id. */
class UiEvent<out T>(val content: T) {
    companion object {
        fun fromStringRes(@StringRes res: Int): UiEvent<Any> = UiEvent(res)
    }
}
