package com.norravia.common.data.openapi.parameters

import android.content.Context

/**
 * The value of an ad parameter, read from its "value" map; its formatter gives the texts shown.
 */
interface ValueParam {
    fun getFormatter(context: Context): ValueParamFormatter
}
