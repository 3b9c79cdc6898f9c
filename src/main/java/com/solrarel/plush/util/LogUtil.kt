/*
 * Writes an Intent's action, its data string and every extra to the debug log, walking nested
 * Bundles depth first.
 */
package com.solrarel.plush.util

import android.content.Intent
import android.os.Bundle
import com.solrarel.plush.log.Logger

object LogUtil {

    private fun logBundle(tag: String, bundle: Bundle) {
        for (key in bundle.keySet()) {
            // Each value is tested in order: null, then Bundle, then a String beginning with a
            // literal backslash and brace, and anything else is printed through its string form.
            val value = bundle[key]
            if (value == null) {
                Logger.d(tag, "  $key : null")
            } else if (value is Bundle) {
                Logger.d(tag, "$key:")
                logBundle(tag, value)
            } else if (value is String && value.startsWith("\\{")) {
                // Escaped JSON payloads are unescaped and printed on their own lines
                val unescapedValue: String = StringUtil.unescapeJsonString(value)
                Logger.d(tag, "  $key : \n$unescapedValue\n")
            } else {
                Logger.d(tag, "  " + key + " : " + value)
            }
        }
    }


    fun intent(tag: String, intent: Intent) {
        Logger.d(tag, "Intent action: " + intent.action)
        Logger.d(tag, "  data: " + intent.dataString)
        val bundle: Bundle? = intent.extras
        // Without extras, only the action and data lines appear.
        if (bundle != null) {
            logBundle(tag, bundle)
        }
    }

}
