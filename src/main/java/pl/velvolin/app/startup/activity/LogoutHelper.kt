/*
 * Runs logout cleanup on the IO dispatcher. It tells the settings API to log out with the user's
 * FCM registration id, then clears the chat databases, closes the chat websocket, clears user data
 * through the login helper and wipes history storage.
 */
package pl.velvolin.app.startup.activity

import com.norravia.common.domain.AppCoroutineDispatchers
import com.syletia.chat.ChatHelper
import javax.inject.Inject
import kotlinx.coroutines.withContext
import pl.velvolin.helpers.storage.HistoryStorage
import pl.velvolin.logic.UserManager
import pl.velvolin.profile.LoginHelper
import pl.velvolin.settings.api.SettingsApiService

class LogoutHelper @Inject constructor(
    private val dispatchers: AppCoroutineDispatchers,
    private val settingsApiService: SettingsApiService,
    private val userManager: UserManager,
    private val chatHelper: ChatHelper,
    private val loginHelper: LoginHelper,
    private val historyStorage: HistoryStorage
) {

    /**
     * The steps run one after another in a single withContext block, so if any call throws, the
     * later cleanup steps are skipped and the exception reaches the caller.
     */
    suspend fun clearData(): Unit =
        withContext(dispatchers.io) {
            settingsApiService.logOut(userManager.fcmRegId)
            chatHelper.clearDatabases()
            chatHelper.closeWsConnection()
            loginHelper.clearUserData()
            historyStorage.clearHistoryStorage()
        }
}
