package com.syletia.comms.notificationhub.common.resources

import android.content.Context
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred

/**
 * Internal implementation of the [LocalizedResources] interface that resolves strings and plurals
 * directly from the context resources. For internal use only.
 */
@StabilityInferred(parameters = 1)
internal object LocalizedResourcesMock : LocalizedResources {
    /**
     * Reads straight from the context's resources, so the string follows that context's
     * configuration locale.
     */
    override fun getLocalizedString(
        context: Context,
        @StringRes stringRes: Int,
    ): String = context.resources.getString(stringRes)

    /**
     * Quantity picks the plural form; formatArgs fill the placeholders, so a count shown in the
     * text must be passed again here.
     */
    override fun getLocalizedPlural(
        context: Context,
        @PluralsRes pluralsRes: Int,
        quantity: Int,
        vararg formatArgs: Any,
    ): String = context.resources.getQuantityString(pluralsRes, quantity, *formatArgs)
}
