/*
 * Reads, creates, updates and verifies a trader's business data through the trader API for one
 * market, keeping the last trader response in one shared cache. Every write method stores its
 * returned TraderInfo as a successful Response, so a later getData without refresh reads that
 * instead of calling the network. getData and updateData choose the v2 or older endpoint from a
 * flag provider read on each call. Write failures surface as mapped exceptions rather than raw
 * HttpException.
 */
package com.norravia.useraccounts.profile.data.repository

import com.norravia.common.network.dataOrNullIfNotFound
import com.norravia.common.network.isNotFoundCode
import com.norravia.useraccounts.data.TraderApiService
import com.norravia.useraccounts.data.TraderInfo
import com.norravia.useraccounts.data.TraderInfoRequest
import com.norravia.useraccounts.data.TradingType
import com.norravia.useraccounts.profile.data.model.BusinessDataModel
import com.norravia.useraccounts.profile.data.model.SubmitBusinessDataModel
import com.norravia.useraccounts.profile.data.repository.exception.BusinessDataExceptions
import com.norravia.useraccounts.profile.data.repository.mapper.BusinessDataExceptionMapper
import com.norravia.useraccounts.profile.data.repository.mapper.BusinessDataMapper
import dagger.hilt.android.scopes.ActivityRetainedScoped
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import retrofit2.HttpException
import retrofit2.Response

@ActivityRetainedScoped
internal class BusinessDataRepository @Inject constructor(
    @Named("BRAND_NAME") private val market: String,
    private val traderApiService: TraderApiService,
    private val mapper: BusinessDataMapper,
    private val exceptionMapper: BusinessDataExceptionMapper,
    @Named("DATA_COLLECTION_VERIFICATION_ENABLED")
    private val verificationEnabled: Provider<Boolean>,
) {

    private val userDataMutex = Mutex()
    /**
     * Holds the last response, from getData or any write; reading it before the first assignment
     * throws, which getData avoids by checking isInitialized.
     */
    private lateinit var cachedData: Response<TraderInfo>

    private suspend fun cacheResponse(traderInfo: TraderInfo) {
        // Only the assignment is locked, so network calls in the write methods run outside the
        // mutex.
        userDataMutex.withLock { cachedData = Response.success(traderInfo) }
    }

    /**
     * Called only from getData while the mutex is held. The 404 check comes first, so an
     * undeclared trader gives UserNotDeclared rather than General.
     */
    private fun mapResponse(): BusinessDataModel? {
        val traderInfo = cachedData.body()
        val isRequestNotFound = cachedData.isNotFoundCode

        return when {
            isRequestNotFound -> throw BusinessDataExceptions.UserNotDeclared
            !cachedData.isSuccessful -> throw BusinessDataExceptions.General(null)
            else -> {
                // A null body or an unrecognised trading type falls to the else branch, so a
                // successful response still throws UserNotDeclared unless the type is PRIVATE or
                // BUSINESS.
                when (traderInfo?.userTradingType) {
                    TradingType.PRIVATE -> null
                    // The non-null assertion holds because a null body would have made the trading
                    // type null and fallen to else.
                    TradingType.BUSINESS -> mapper.map(traderInfo!!)
                    else -> throw BusinessDataExceptions.UserNotDeclared
                }
            }
        }
    }

    suspend fun acknowledgeData() {
        try {
            val result = traderApiService.verificationAcknowledge(market)
            cacheResponse(result)
        } catch (httpException: HttpException) {
            throw exceptionMapper.map(httpException)
        }
    }

    suspend fun createV2Data(model: SubmitBusinessDataModel) {
        try {
            // The existing record is fetched only when a contact field is missing; for example,
            // email given and phone null takes the phone from that record, or leaves it null if no
            // record is returned.
            val myTraderInfo = if (model.email == null || model.phone == null) {
                traderApiService.getV2MyTrader(market).dataOrNullIfNotFound()
            } else {
                null
            }
            val submitDataEmail = model.email ?: myTraderInfo?.email
            val submitDataPhone = model.phone ?: myTraderInfo?.phone

            val data = mapper.map(market, model.copy(
                email = submitDataEmail,
                phone = submitDataPhone
            ))
            val traderInfo = traderApiService.createV2Trader(market, data)
            cacheResponse(traderInfo)
        } catch (httpException: HttpException) {
            throw exceptionMapper.map(httpException)
        }
    }

    suspend fun getData(refresh: Boolean = false): BusinessDataModel? {
        return userDataMutex.withLock {
            // Refetches when nothing is cached, the last response failed, or refresh is set; a
            // cached 404 therefore triggers a new request on every call.
            if (!this::cachedData.isInitialized || !cachedData.isSuccessful || refresh) {
                cachedData = if (verificationEnabled.get()) {
                    traderApiService.getV2MyTrader(market)
                } else {
                    traderApiService.getMyTrader(market)
                }
            }
            // An exception thrown here still releases the lock, since withLock unlocks in a
            // finally block.
            mapResponse()
        }
    }

    suspend fun refreshData(): BusinessDataModel {
        try {
            val result = traderApiService.refreshData(market)
            cacheResponse(result)
            // Maps the result directly, without the trading-type checks that getData applies.
            return mapper.map(result)
        } catch (httpException: HttpException) {
            throw exceptionMapper.map(httpException)
        }
    }

    suspend fun submitDataForVerification(
        taxId: String,
        email: String?,
        phone: String?,
        countryCode: String
    ): BusinessDataModel {
        try {
            // Same fill-in rule as createV2Data: explicit email or phone wins over the stored
            // record.
            val myTraderInfo = if (email == null || phone == null) {
                traderApiService.getV2MyTrader(market)
                    .dataOrNullIfNotFound()
            } else {
                null
            }

            val data = TraderInfoRequest(
                market = market,
                userTradingType = TradingType.BUSINESS,
                taxId = taxId,
                email = email ?: myTraderInfo?.email,
                phone = phone ?: myTraderInfo?.phone,
                countryCode = countryCode
            )
            val traderInfo = traderApiService.createV2Trader(market, data)
            cacheResponse(traderInfo)
            return mapper.map(traderInfo)
        } catch (httpException: HttpException) {
            throw exceptionMapper.map(httpException)
        }
    }

    suspend fun updateData(model: SubmitBusinessDataModel) {
        try {
            val data = mapper.map(market, model)
            // The flag is read here, at call time, so a change takes effect on the next update.
            val traderInfo = if (verificationEnabled.get()) {
                traderApiService.updateV2Trader(market, data)
            } else {
                traderApiService.updateTrader(market, data)
            }
            cacheResponse(traderInfo)
        } catch (httpException: HttpException) {
            throw exceptionMapper.map(httpException)
        }
    }
}
