package app.common.ui.format

import android.content.Context
import com.norravia.common.parameter.core.R

/**
 * Shows a from/to pair as one text: "from–to", an open range when one end is missing, "" when
 * both are.
 */
object RangeFormatter {

    fun formatRange(context: Context, from: String?, to: String?): String = when {
        !from.isNullOrEmpty() && !to.isNullOrEmpty() -> context.getString(R.string.from_to, from, to)
        !from.isNullOrEmpty() -> context.getString(R.string.from_and_over, from)
        !to.isNullOrEmpty() -> context.getString(R.string.under_to, to)
        else -> ""
    }
}
