/*
 * Implements LoginHelper by passing the logged-in check straight to the injected UserNameProvider.
 */
package com.norravia.myads.utils

import com.norravia.myads.impl.utils.LoginHelper
import javax.inject.Inject
import pl.velvolin.helpers.managers.UserNameProvider

class LoginHelperImpl @Inject constructor(
    private val userNameProvider: UserNameProvider
) : LoginHelper {
    override fun isLoggedIn(): Boolean {
        return userNameProvider.isLoggedIn()
    }
}
