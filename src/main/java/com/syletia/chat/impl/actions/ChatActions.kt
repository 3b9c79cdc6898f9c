package com.syletia.chat.impl.actions

import android.content.Context
import android.content.Intent
import com.syletia.chat.impl.conversation.input.InputActionsBottomSheetActivity

/** Intents of the chat's own screens. */
object ChatActions {
    /** The input's actions sheet (gallery, camera, file and, when asked for, location). */
    fun inputActionsBottomSheet(context: Context, withLocation: Boolean): Intent =
        Intent(context, InputActionsBottomSheetActivity::class.java)
            .putExtra(InputActionsBottomSheetActivity.EXTRA_WITH_LOCATION, withLocation)
}
