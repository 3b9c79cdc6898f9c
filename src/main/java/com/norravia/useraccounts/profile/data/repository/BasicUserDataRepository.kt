/*
 * Loads the user's contact details from the remote profile service once and keeps them in memory.
 * It maps them into a BasicUserDataModel, together with flags from local profile storage.
 * updateData sends edits, then replaces both the cached copy and the stored name with the server's
 * reply. A single mutex guards writes and mapping of the cached value.
 */
package com.norravia.useraccounts.profile.data.repository

import com.norravia.common.network.bodyOrValidationError
import com.norravia.useraccounts.profile.data.model.BasicUserDataModel
import com.norravia.useraccounts.profile.data.repository.mapper.BasicUserDataMapper
import com.norravia.useraccounts.profile.data.repository.mapper.UpdateBasicUserDataExceptionMapper
import com.norravia.useraccounts.profile.data.source.userprofile.local.UserProfileLocalDataSource
import com.norravia.useraccounts.profile.data.source.userprofile.remote.UserProfileService
import com.norravia.useraccounts.profile.data.source.userprofile.remote.model.ContactDetailsResponse
import dagger.hilt.android.scopes.ActivityRetainedScoped
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@ActivityRetainedScoped
class BasicUserDataRepository @Inject constructor(
    private val userProfileService: UserProfileService,
    private val localProfileDataSource: UserProfileLocalDataSource,
    private val basicUserDataMapper: BasicUserDataMapper,
    private val exceptionMapper: UpdateBasicUserDataExceptionMapper,
    @param:Named("SELLER_PROFILE_VISIBLE") private val sellerProfileVisible: Provider<Boolean>
) {
    /**
     * Guards reads and writes of the cached contact details.
     */
    private val userDataMutex = Mutex()

    /**
     * Unset until the first fetch or successful update; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var data: ContactDetailsResponse.Data

    private suspend fun cacheResponse(networkResult: ContactDetailsResponse.Data) {
        userDataMutex.withLock { data = networkResult }
    }

    private suspend fun fetchAndCacheDataIfNeeded() {
        // Only an unset cache triggers a network call; requireNotNull throws
        // IllegalArgumentException when no local user id is stored.
        if (!::data.isInitialized) {
            val response = userProfileService
                .getContactDetails(requireNotNull(localProfileDataSource.id))
            cacheResponse(response.data)
        }
    }

    suspend fun getBasicUserInfoModel(): BasicUserDataModel {
        fetchAndCacheDataIfNeeded()
        // Mapping under the lock keeps it from reading the value while an update is replacing it.
        userDataMutex.withLock {
            return basicUserDataMapper.map(
                response = data,
                businessUser = localProfileDataSource.isBusiness,
                hasEmail = !localProfileDataSource.email.isNullOrEmpty(),
                sellerProfileVisible = sellerProfileVisible.get()
            )
        }
    }

    suspend fun updateData(
        personName: String,
        cityId: String?,
        districtId: String?,
        phone: String,
        useBasicInfoInMyAds: Boolean?,
        allowUsersToSeeMyProfile: Boolean?
    ) {
        try {
            // Null city or district becomes "0" and a null email flag becomes false; listing
            // inverts the visibility flag, so true gives false, false gives true, and null gives
            // false.
            val response = userProfileService.updateContactDetails(
                userId = requireNotNull(localProfileDataSource.id),
                person = personName,
                phone = phone,
                cityId = cityId ?: "0",
                districtId = districtId ?: "0",
                receiveEmail = useBasicInfoInMyAds ?: false,
                listing = allowUsersToSeeMyProfile?.not() ?: false,
            ).bodyOrValidationError()
            with(response.data) {
                // Update user name in storage when updating data
                localProfileDataSource.name = person
                cacheResponse(this)
            }
        } catch (e: Throwable) {
            // When the mapper returns null, the original throwable is rethrown unchanged.
            throw exceptionMapper.map(e) ?: e
        }
    }
}
