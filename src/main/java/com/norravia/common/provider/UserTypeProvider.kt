package com.norravia.common.provider

/**
 * The signed-in user's type ("unlogged" until the user signs in).
 */
interface UserTypeProvider {
    fun getUserType(): String
}
