/*
 * Keeps the signed-in user's profile in step between a remote profile service, a local store and
 * an in-memory copy. getUserProfile fetches from the server on first use or when asked to refresh,
 * writes the response fields into the local data source, and caches the mapped model in data under
 * a mutex. Personal-profile reads and saves go through a separate account service and are not
 * cached. Login state and the local profile are read straight from the local data source, which a
 * remote fetch or a profile update writes.
 */
package com.norravia.useraccounts.profile.data.repository

import com.norravia.common.network.FieldValidationException
import com.norravia.common.network.bodyOrValidationError
import com.norravia.useraccounts.profile.data.model.LocalUserProfileModel
import com.norravia.useraccounts.profile.data.model.PersonalProfileDefinition
import com.norravia.useraccounts.profile.data.model.UserProfileModel
import com.norravia.useraccounts.profile.data.model.mapToModel
import com.norravia.useraccounts.profile.data.repository.exception.SavePersonalProfileException
import com.norravia.useraccounts.profile.data.repository.exception.UpdateUserProfileException
import com.norravia.useraccounts.profile.data.repository.mapper.UserProfileMapper
import com.norravia.useraccounts.profile.data.source.account.AccountI2Service
import com.norravia.useraccounts.profile.data.source.userprofile.local.UserProfileLocalDataSource
import com.norravia.useraccounts.profile.data.source.userprofile.remote.UserProfileService
import com.norravia.useraccounts.profile.data.source.userprofile.remote.model.UserProfileResponse

import dagger.hilt.android.scopes.ActivityRetainedScoped

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider

import kotlinx.coroutines.sync.Mutex

@ActivityRetainedScoped
class UserProfileRepository @Inject constructor(
    private val localDataSource: UserProfileLocalDataSource,
    private val userProfileService: UserProfileService,
    private val accountI2Service: AccountI2Service,
    private val profileMapper: UserProfileMapper,
    @Named("SELLER_PROFILE_VISIBLE") private val sellerProfileVisible: Provider<Boolean>
) {

    /**
     * Read this only after getUserProfile has set it, because reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var data: UserProfileModel

    /**
     * Serializes getUserProfile, so a caller arriving during a fetch waits and then gets the
     * cached result instead of starting a second request.
     */
    private val userDataMutex = Mutex()

    private suspend fun getRemoteUserProfile(): UserProfileResponse =
        userProfileService.getMyUserProfile().also { response ->
            saveProfile(response)
        }

    private fun saveProfile(userProfileResponse: UserProfileResponse) {
        with(userProfileResponse.data) {
            localDataSource.id = id
            localDataSource.name = name
            localDataSource.email = email
            localDataSource.phone = phone
            // A null showPhoto is stored as false.
            localDataSource.showPhoto = showPhoto == true
            localDataSource.photoUrl = userPhoto
            localDataSource.socialAccountType = socialNetworkAccountType
            localDataSource.userBusinessType = businessType
        }
    }

    fun getLocalUserProfile(): LocalUserProfileModel? = profileMapper.map(localDataSource)

    suspend fun getPersonalProfile(): PersonalProfileDefinition {
        return accountI2Service.personalProfile().mapToModel(sellerProfileVisible.get())
    }

    suspend fun getUserProfile(refresh: Boolean = false): UserProfileModel {
        // The unlock sits in finally so a failed fetch still releases the lock. On failure the
        // exception propagates and data keeps its previous value, or stays unset.
        userDataMutex.lock()
        try {
            if (!::data.isInitialized || refresh) {
                val remoteUserProfile = getRemoteUserProfile()
                data = profileMapper.map(remoteUserProfile)
            }
            return data
        } finally {
            userDataMutex.unlock()
        }
    }

    /**
     * Login state is inferred only from whether a user id has been stored.
     */
    fun isUserLoggedIn() = localDataSource.id != null

    suspend fun savePersonalProfile(
        cityId: String?,
        districtId: String?,
        personName: String?,
        phone: String?,
        autoCompleteDisabled: Boolean,
        hideUserAds: Boolean?
    ): Result<Unit> {
        // Both network errors and the exception thrown below become a failed Result rather than
        // being thrown to the caller.
        return runCatching {
            // Checkbox values are sent as "on" when checked and left out otherwise
            val response = accountI2Service.savePersonalProfile(
                cityId,
                districtId,
                personName.orEmpty(),
                phone.orEmpty(),
                if (autoCompleteDisabled) "on" else null,
                if (hideUserAds == true) "on" else null
            )
            if (!response.isSuccess()) {
                throw SavePersonalProfileException(
                    response.formErrors?.entries?.joinToString("\n") {
                        it.value.toString().trim('"')
                    }
                )
            }
        }
    }

    suspend fun updateUserProfile(name: String, showPhoto: Boolean) {
        // Unlike savePersonalProfile, failures here are rethrown. This includes the
        // IllegalArgumentException from requireNotNull when no id is stored.
        runCatching {
            val response = userProfileService.updateBaseUserProfile(
                requireNotNull(localDataSource.id),
                name,
                if (showPhoto) 1 else 0
            )
            val userProfile = response.bodyOrValidationError().component1()
                ?: throw UpdateUserProfileException.NoDataException
            // Only the local store is updated. data keeps the old values until
            // getUserProfile(refresh = true) is called.
            localDataSource.name = userProfile.name
            localDataSource.showPhoto = userProfile.showPhoto == true
        }.onFailure {
            if (it is FieldValidationException) {
                // A validation error on the name field is replaced by WrongNameFieldException.
                // Errors on other fields fall through and are rethrown unchanged.
                it.errorFields?.get(ERROR_NAME_FIELD)?.let { message ->
                    throw UpdateUserProfileException.WrongNameFieldException(message.getErrorMessage())
                }
            }
            throw it
        }
    }

    // Only the first of several "|"-separated messages is shown
    private fun String.getErrorMessage() = split("|").firstOrNull()

    companion object {
        const val ERROR_NAME_FIELD = "name"
    }
}
