package com.norravia.actions

import android.content.Context

/**
 * True when the package is installed and enabled; a package that is not installed counts as
 * disabled.
 */
fun Context.isPackageEnabled(packageName: String): Boolean =
    runCatching { packageManager.getApplicationInfo(packageName, 0).enabled }.getOrDefault(false)
