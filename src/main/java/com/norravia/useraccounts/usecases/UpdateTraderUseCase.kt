/*
 * Sends the user's trader declaration to the backend, then clears the temporary trader held in the
 * store. createOrUpdateTrader builds a request from the given TraderInfo and picks the V2 create
 * call when the verification flag is true. Otherwise it takes the V1 path, which creates or
 * updates depending on whether the store already holds a trader. HTTP failures are logged and
 * rethrown as converted exceptions, leaving the temporary trader in place.
 */
package com.norravia.useraccounts.usecases

import android.content.Context
import com.norravia.useraccounts.R
import com.norravia.useraccounts.bugtracker.TraderBugTracker
import com.norravia.useraccounts.bugtracker.TraderBugTrackerExceptions
import com.norravia.useraccounts.data.DataCollectionStore
import com.norravia.useraccounts.data.TraderApiService
import com.norravia.useraccounts.data.TraderInfo
import com.norravia.useraccounts.data.TraderInfoRequest
import com.norravia.useraccounts.data.toUserAccountsException
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider
import retrofit2.HttpException

class UpdateTraderUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val traderApiService: TraderApiService,
    private val dataCollectionStore: DataCollectionStore,
    private val bugTracker: TraderBugTracker,
    @Named("DATA_COLLECTION_VERIFICATION_ENABLED") private val verificationEnabled: Provider<Boolean>
) {
    private suspend fun createOrUpdateV1Trader(
        market: String,
        traderInfoRequest: TraderInfoRequest
    ): TraderInfo {
        // A null stored trader selects create; any stored trader selects update, whatever its
        // contents.
        val existingTrader = dataCollectionStore.getTrader()
        return if (existingTrader == null) {
            val trader = traderApiService.createTrader(market, traderInfoRequest)
            bugTracker.log("Declaration - created: {${trader.dumpData()}}")
            trader
        } else {
            val trader = traderApiService.updateTrader(market, traderInfoRequest)
            bugTracker.log("Declaration - updated: {${trader.dumpData()}")
            bugTracker.log(TraderBugTrackerExceptions.TraderUpdateSuccess)
            trader
        }
    }

    /**
     * Each field is copied as is; a null trader yields a request whose fields are all null.
     */
    private fun createRequest(trader: TraderInfo?) = TraderInfoRequest(
        market = trader?.market,
        name = trader?.name,
        taxId = trader?.taxId,
        userTradingType = trader?.userTradingType,
        email = trader?.email,
        addresses = trader?.addresses,
        phone = trader?.phone
    )

    private suspend fun createV2Trader(
        market: String,
        traderInfoRequest: TraderInfoRequest
    ): TraderInfo {
        val trader = traderApiService.createV2Trader(market, traderInfoRequest)
        bugTracker.log("Declaration - created: {${trader.dumpData()}}")
        return trader
    }

    suspend fun createOrUpdateTrader(traderInfo: TraderInfo?) {
        // The market sent is the brand_name resource, not the trader's own market field.
        val market = context.getString(R.string.brand_name)
        val request: TraderInfoRequest = createRequest(traderInfo)
        val createdTrader: TraderInfo = try {
            if (verificationEnabled.get()) createV2Trader(market, request)
            else createOrUpdateV1Trader(market, request)
        } catch (ex: HttpException) {
            // Only HttpException is converted; other exceptions propagate unchanged, and both skip
            // the clearing below.
            val exception = ex.toUserAccountsException()
            bugTracker.log(exception)
            throw exception
        }
        val selfDeclaredAt = createdTrader.selfDeclaredAt
        // Null or whitespace-only values such as "  " are logged, but the trader is still
        // accepted.
        if (selfDeclaredAt.isNullOrBlank()) {
            bugTracker.log("Declaration: {${createdTrader.dumpData()}}")
            bugTracker.log(Exception(TraderBugTrackerExceptions.SelfDeclaredAtEmpty))
        }
        dataCollectionStore.clearTemporaryTrader()
    }
}
