package com.syletia.chat.impl.actions

import android.content.Context
import android.content.Intent
import com.syletia.chat.impl.conversation.input.InputActionsBottomSheetActivity
import com.syletia.chat.impl.map.ConversationMapActivity

/** Intents of the chat's own screens. */
object ChatActions {
    /** The input's actions sheet (gallery, camera, file and, when asked for, location). */
    fun inputActionsBottomSheet(context: Context, withLocation: Boolean): Intent =
        Intent(context, InputActionsBottomSheetActivity::class.java)
            .putExtra(InputActionsBottomSheetActivity.EXTRA_WITH_LOCATION, withLocation)

    /** The conversation's map at a shared location. */
    fun openMapActivity(context: Context, latitude: Double, longitude: Double) {
        context.startActivity(
            Intent(context, ConversationMapActivity::class.java)
                .putExtra(ConversationMapActivity.ARGS_LATITUDE, latitude)
                .putExtra(ConversationMapActivity.ARGS_LONGITUDE, longitude)
        )
    }

    /** The app's page in the system settings, where a blocked permission can be allowed. */
    fun openAppDetailsSettings(context: Context) {
        context.startActivity(
            Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, android.net.Uri.fromParts("package", context.packageName, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
