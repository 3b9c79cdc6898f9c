package com.syletia.comms.notificationhub.common.resources

import android.content.Context
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

/**
 * Strings and plurals of the hub in the language the host app chose, which may differ from the
 * device's.
 */
interface LocalizedResources {

    fun getLocalizedString(context: Context, @StringRes stringRes: Int): String

    fun getLocalizedPlural(
        context: Context,
        @PluralsRes pluralsRes: Int,
        quantity: Int,
        vararg formatArgs: Any,
    ): String
}
