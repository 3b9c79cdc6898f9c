package com.norravia.auth.login

import com.norravia.common.auth.LoginInitializer
import com.norravia.searchsuggestion.HistoryStorage
import javax.inject.Inject

/** The recent searches belong to the session: a logout clears them. */
class HistoryStorageLoginInitializer @Inject constructor(
    private val historyStorage: HistoryStorage
) : LoginInitializer {

    override suspend fun onLogin() = Unit

    override suspend fun onLogout() {
        historyStorage.clearHistoryStorage()
    }
}
