/*
 * Opens a web address by launching the system browser app with that address.
 */
package com.norravia.common.core.android

import android.content.Context
import android.content.Intent
import android.net.Uri

fun Context.openUrl(target: String) {
    val intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER)
    intent.data = Uri.parse(target)
    // Any failure to start the browser is swallowed.
    runCatching {
        startActivity(intent)
    }
}
