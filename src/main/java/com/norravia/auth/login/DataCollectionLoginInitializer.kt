package com.norravia.auth.login

import com.norravia.common.auth.LoginInitializer
import com.norravia.useraccounts.datacollection.DataCollectionUtils
import java.util.Optional
import javax.inject.Inject
import kotlin.jvm.optionals.getOrNull

/** The business data collection, where the build has it: the signed-in user's status is read on login, reset on logout. */
class DataCollectionLoginInitializer @Inject constructor(
    private val dataCollectionUtils: Optional<DataCollectionUtils>
) : LoginInitializer {

    override suspend fun onLogin() {
        dataCollectionUtils.getOrNull()?.prefetchDataCollectionStatus()
    }

    override suspend fun onLogout() {
        dataCollectionUtils.getOrNull()?.resetStatus()
    }
}
