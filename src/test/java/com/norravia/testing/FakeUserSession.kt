/*
 * Test double for UserSession in which each getter returns a public mutable property, defaulting
 * to a logged-in user with a fixed id and uuid and no phone.
 */
package com.norravia.testing

import com.norravia.common.core.helpers.UserSession

class FakeUserSession : UserSession {

    var mUserId = "userId"
    var isLoggedIn = true
    var phone: String? = null
    var uuid = "xxx-xxx-xxx-xxx"

    override fun getUserId(): String {
        return mUserId
    }

    override fun isUserLoggedIn(): Boolean {
        return isLoggedIn
    }

    override fun getUserPhone(): String? {
        return phone
    }

    override fun getUserUuid(): String? {
        return uuid
    }
}
