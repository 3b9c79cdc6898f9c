package com.syletia.comms.notificationhub.ui.common

import android.content.Context
import com.syletia.comms.notificationhub.common.resources.LocalizedResources
import com.syletia.comms.notificationhub.core.domain.model.Label

/**
 * The text of a label in the hub's language: a string resource, a plural resource with its count
 * (passed again as the format argument, so the text may show it) or the server's text as it is.
 */
internal fun resolve(label: Label, context: Context, localizedResources: LocalizedResources): String =
    when (label) {
        is Label.StringLabel -> localizedResources.getLocalizedString(context, label.resId)
        is Label.PluralsLabel -> localizedResources.getLocalizedPlural(
            context,
            label.resId,
            label.quantity.toInt(),
            label.quantity
        )
        is Label.TextLabel -> label.text
    }
