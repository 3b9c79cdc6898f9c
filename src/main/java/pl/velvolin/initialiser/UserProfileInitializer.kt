/*
 * Loads the signed-in user's account state once at startup, in a coroutine on the main dispatcher,
 * and writes it into UserNameProvider. When a session exists, it fetches the profile, may push the
 * app language back to the server, and prefetches data-collection status. It then loads the wallet
 * balance and bonus, and finally refreshes the optional KYC flag provider. Without a session it
 * only resets the numeric user id to an empty string. Each network step is wrapped in runCatching,
 * so one failure skips only its own step.
 */
package pl.velvolin.initialiser

import android.app.Application
import androidx.annotation.VisibleForTesting
import com.norravia.common.core.getOrNull
import com.norravia.common.core.helpers.UserSession
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.common.misc.wallet.WalletText
import com.norravia.delivery.optin.kyc.UnifiedKycFlagProvider
import com.norravia.useraccounts.datacollection.DataCollectionUtils
import java.util.Optional
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import pl.velvolin.abtests.laquesis.LaquesisHelper
import pl.velvolin.data.net.responses.mapToModel
import pl.velvolin.data.net.responses.openapi.mapToModel
import pl.velvolin.helpers.LanguageHelper
import pl.velvolin.helpers.managers.UserNameProvider
import pl.velvolin.logic.connection.services.restapi.RestApiService

class UserProfileInitializer @Inject constructor(
    private val userSession: UserSession,
    private val userNameProvider: UserNameProvider,
    private val restApiService: RestApiService,
    private val languageHelper: LanguageHelper,
    private val walletText: WalletText,
    private val laquesisHelper: LaquesisHelper,
    private val dataCollectionUtils: Optional<DataCollectionUtils>,
    private val unifiedKycFlagProvider: Optional<UnifiedKycFlagProvider>,
    dispatchers: AppCoroutineDispatchers
) : Initializer {

    /**
     * The scope is held by this instance, and init does not wait for the job, so the loading
     * outlives the call to init.
     */
    private val scope = CoroutineScope(dispatchers.main)

    override fun init(application: Application) {
        scope.launch {
            if (userSession.isUserLoggedIn()) {
                initializeLoggedInUser()
                (unifiedKycFlagProvider.getOrNull())?.refresh()
            } else {
                userNameProvider.setNumericUserId("")
            }
        }

    }

    @VisibleForTesting
    suspend fun initializeLoggedInUser() : Result<Unit> = coroutineScope {
        // If fetching or mapping the profile fails, every onSuccess step is skipped, but the
        // wallet download below still runs.
        runCatching {
            restApiService.getMyUserProfile().data.mapToModel()
        }.onSuccess { userProfile ->
            userNameProvider.numericUserId = userProfile.userId
            userNameProvider.updateUserProfile(userProfile)
            userNameProvider.updateBusinessUser(userProfile)
            if (languageHelper.shouldUpdateLanguage(userProfile.language)) {
                val atlasLanguage = languageHelper.getAtlasLanguage()
                // A failure to push the language is ignored, so the rest of the profile setup
                // continues.
                runCatching {
                    restApiService.setLanguage(atlasLanguage)
                }
            }
            // This step runs only when DataCollectionUtils is bound, and it waits on the A/B
            // helper before prefetching.
            runCatching {
                dataCollectionUtils.getOrNull()?.let { dc ->
                    laquesisHelper.waitUntilReadyOrTimeoutUnlessStuck()
                    dc.prefetchDataCollectionStatus()
                }
            }
        }

        // The returned Result comes from this block only, so a failed profile fetch does not show
        // in it.
        runCatching {
            downloadWalletBalanceAndCreditsBonus()
        }
    }

    @Suppress("SwallowedException")
    private suspend fun downloadWalletBalanceAndCreditsBonus() {
        runCatching {
            // If the data is null or maps to null, the stored balance and bonus keep their
            // previous values.
            restApiService.userWalletSummary().data?.mapToModel()?.let {
                userNameProvider.walletBalance = walletText.totalWalletBalance(it)
                userNameProvider.creditsBonus = walletText.text(it.bonus)
            }
        }
    }
}
