package pl.velvolin.helpers

import com.norravia.common.core.helpers.UserSession
import javax.inject.Inject
import pl.velvolin.helpers.managers.UserNameManager

/**
 * The signed-in user as kept by UserNameManager. While nobody is logged in the ids, phone and uuid
 * are not handed out, even if an earlier session left them stored; the user id is then "".
 */
class UserSessionImpl @Inject constructor(
    private val userNameManager: UserNameManager
) : UserSession {

    override fun getUserId(): String =
        if (isUserLoggedIn()) userNameManager.getUserId().orEmpty() else ""

    override fun isUserLoggedIn(): Boolean = userNameManager.isUserLoggedIn()

    override fun getUserPhone(): String? =
        if (isUserLoggedIn()) userNameManager.getUserPhone() else null

    override fun getUserUuid(): String? =
        if (isUserLoggedIn()) userNameManager.getUserUuid() else null
}
