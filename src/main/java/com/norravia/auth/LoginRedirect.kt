package com.norravia.auth

import android.content.Context

/**
 * The URI the login page redirects to; LoginActivity reads its first path segment ("login" with a
 * code, or "close").
 */
fun getLoginRedirectUri(context: Context): String = "${context.packageName}://auth/login"
