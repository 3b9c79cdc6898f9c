/*
 * Abstraction for checking whether a user is currently logged in.
 */
package com.norravia.myads.impl.utils

interface LoginHelper {
    fun isLoggedIn(): Boolean
}
