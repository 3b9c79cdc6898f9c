/*
 * Tests five profile repositories — user profile, basic user data, account, wallet and discount —
 * against in-memory services and one SharedPreferences-backed local data source that Robolectric's
 * application provides. Each service class answers from mutable fields, so a test swaps a success
 * for a validation error and checks which exception and user message the repository's mapper
 * produces. The private invalid helper writes the API's validation error body with one entry per
 * rejected field.
 */
package com.norravia.useraccounts.profile.data.repository

import android.content.Context
import com.norravia.common.models.profile.ExtendedProfileResponse
import com.norravia.useraccounts.profile.data.GetCurrentTimeMillis
import com.norravia.useraccounts.profile.data.model.BasicUserDataModel
import com.norravia.useraccounts.profile.data.repository.exception.ChangeEmailExceptions
import com.norravia.useraccounts.profile.data.repository.exception.ChangePasswordExceptions
import com.norravia.useraccounts.profile.data.repository.exception.DeleteAccountExceptions
import com.norravia.useraccounts.profile.data.repository.exception.SavePersonalProfileException
import com.norravia.useraccounts.profile.data.repository.exception.UpdateBasicUserDataExceptions
import com.norravia.useraccounts.profile.data.repository.exception.UpdateUserProfileException
import com.norravia.useraccounts.profile.data.repository.mapper.BasicUserDataMapper
import com.norravia.useraccounts.profile.data.repository.mapper.UpdateBasicUserDataExceptionMapper
import com.norravia.useraccounts.profile.data.repository.mapper.UserProfileMapper
import com.norravia.useraccounts.profile.data.repository.mapper.UserWalletMapper
import com.norravia.useraccounts.profile.data.source.account.AccountI2Service
import com.norravia.useraccounts.profile.data.source.account.AccountService
import com.norravia.useraccounts.profile.data.source.account.model.ChangeMailResponse
import com.norravia.useraccounts.profile.data.source.account.model.ChangePasswordResponse
import com.norravia.useraccounts.profile.data.source.account.model.I2SettingsStatusResponse
import com.norravia.useraccounts.profile.data.source.account.model.PersonalProfileDefinitionResponse
import com.norravia.useraccounts.profile.data.source.userprofile.local.SharedPreferencesUserProfileLocalDataSource
import com.norravia.useraccounts.profile.data.source.userprofile.remote.UserProfileService
import com.norravia.useraccounts.profile.data.source.userprofile.remote.model.ContactDetailsResponse
import com.norravia.useraccounts.profile.data.source.userprofile.remote.model.UpdateBaseProfileDataResponse
import com.norravia.useraccounts.profile.data.source.userprofile.remote.model.UpdateBaseProfileResponse
import com.norravia.useraccounts.profile.data.source.userprofile.remote.model.UserProfileResponse
import com.norravia.useraccounts.profile.data.source.userprofile.remote.model.UserWalletResponse
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class ProfileRepositoriesTest {

    /**
     * Repositories built in one test share this source; tests also set its fields directly, such
     * as isBusiness, to steer what a repository reads.
     */
    private val local = SharedPreferencesUserProfileLocalDataSource(
        RuntimeEnvironment.getApplication().getSharedPreferences("profile-test", Context.MODE_PRIVATE)
    )

    /** A REST answer with validation errors, as the API sends them. */
    private fun <T> invalid(vararg fields: Pair<String, String>) = Response.error<T>(
        400,
        fields.joinToString(",", """{"error":{"status":400,"validation":[""", "]}}") { (field, detail) ->
            """{"field":"$field","detail":"$detail"}"""
        }.toResponseBody()
    )

    private class Api : UserProfileService {
        // profileCalls counts fetches so a test can tell a stored profile from a new request.
        var profile = UserProfileResponse(UserProfileResponse.Data(id = "7", name = "Ann", showPhoto = true, isBusiness = false))
        var profileCalls = 0
        var update: Response<UpdateBaseProfileResponse> = Response.success(UpdateBaseProfileResponse(UpdateBaseProfileDataResponse("7", "Anna", false)))
        var contact = ContactDetailsResponse.Data(person = "Ann", phone = "600", city = ContactDetailsResponse.Place("1", "Lodz"),
            district = ContactDetailsResponse.Place("2", "Baluty"), autoCompleteContactDetails = true, hideUserAds = true)
        // While null, updateContactDetails succeeds and echoes the sent person into the stored
        // contact.
        var contactUpdate: Response<ContactDetailsResponse>? = null
        override suspend fun getMyUserProfile() = profile.also { profileCalls++ }
        override suspend fun updateBaseUserProfile(userId: String, name: String, showPhoto: Int) = update
        override suspend fun getContactDetails(userId: String) = ContactDetailsResponse(contact)
        override suspend fun updateContactDetails(userId: String, person: String, phone: String, cityId: String, districtId: String,
            receiveEmail: Boolean, listing: Boolean) = contactUpdate ?: Response.success(ContactDetailsResponse(contact.copy(person = person)))
        // 12.5 and 3.0 PLN come back from the mapper as "12.50 PLN" and "3.00 PLN".
        override suspend fun getUserWalletSummary() = UserWalletResponse(UserWalletResponse.Data(
            wallet = UserWalletResponse.Data.Wallet(12.5, "PLN"), bonus = UserWalletResponse.Data.Bonus(3.0, "PLN")))
        // The expiry is in seconds: against a clock of 400_000 ms, 1_000 − 400_000 / 1_000 leaves
        // the 600 asserted below.
        override suspend fun getExtendedProfile(userId: String) = ExtendedProfileResponse(
            ExtendedProfileResponse.Data(ExtendedProfileResponse.Data.DiscountBanner(expireTimestamp = 1_000L)))
    }

    private class I2 : AccountI2Service {
        /**
         * Save, delete and phone change all answer with this status, so one assignment turns all
         * of them into failures.
         */
        var status = I2SettingsStatusResponse(status = "ok", message = "Check your e-mail")
        override suspend fun personalProfile() =
            PersonalProfileDefinitionResponse(autocompleteDisabled = 1, hideUserAds = 1, person = "Ann")
        override suspend fun savePersonalProfile(cityId: String?, districtId: String?, personName: String, phone: String,
            autoCompleteDisabled: String?, hideUserAds: String?) = status
        override suspend fun deleteAccount(test: String?) = status
        override suspend fun changePhone(phone: String) = status
    }

    private fun profiles(api: Api, i2: I2 = I2(), sellerProfileVisible: Boolean = false) =
        UserProfileRepository(local, api, i2, UserProfileMapper(), Provider { sellerProfileVisible })

    @Test
    fun `the user profile is fetched once, kept on the device and updated`() = runBlocking<Unit> {
        val api = Api()
        val repository = profiles(api)
        // Nothing is stored yet, so the user does not count as logged in.
        assertFalse(repository.isUserLoggedIn())
        assertEquals("Ann", repository.getUserProfile().name)
        repository.getUserProfile()
        // The second read is served from the stored profile, which also answers
        // getLocalUserProfile.
        assertEquals(1, api.profileCalls)
        assertEquals("7", repository.getLocalUserProfile()?.id)

        // A successful update writes the new name and photo flag into the local source.
        repository.updateUserProfile("Anna", showPhoto = false)
        assertEquals("Anna", local.name)
        assertFalse(local.showPhoto)

        api.update = invalid("name" to "Name too short|min 2")
        val error = runCatching { repository.updateUserProfile("A", true) }.exceptionOrNull()
        // The detail "Name too short|min 2" reaches the user as the part before "|": "Name too
        // short".
        assertEquals("Name too short", (error as UpdateUserProfileException.WrongNameFieldException).messageToUser)
    }

    @Test
    fun `personal settings hide the ads switch for seller profiles and report rejected fields`() = runBlocking<Unit> {
        val i2 = I2()
        // hideUserAds = 1 reads as the switch on; when seller profiles are visible the switch is
        // null, so it is not offered.
        assertEquals(true, profiles(Api(), i2).getPersonalProfile().isHideUserAdsOn)
        assertNull(profiles(Api(), i2, sellerProfileVisible = true).getPersonalProfile().isHideUserAdsOn)

        i2.status = I2SettingsStatusResponse(status = "error", formErrors = mapOf("phone" to JsonPrimitive("Wrong phone")))
        // savePersonalProfile returns a Result, so the error is read straight from it rather than
        // caught.
        val failure = profiles(Api(), i2).savePersonalProfile("1", null, "Ann", "1", false, null).exceptionOrNull()
        // A status of "error" reports the phone field's form error as the exception's message.
        assertEquals("Wrong phone", (failure as SavePersonalProfileException).message)
    }

    @Test
    fun `basic data shows the ads switch that fits the user's type`() = runBlocking<Unit> {
        local.id = "7"
        val api = Api()
        fun repository(sellerProfileVisible: Boolean) = BasicUserDataRepository(api, local, BasicUserDataMapper(),
            UpdateBasicUserDataExceptionMapper(), Provider { sellerProfileVisible })

        local.isBusiness = false
        val private = repository(false).getBasicUserInfoModel()
        // The location label joins the city and district names, "Lodz, Baluty", and keeps their
        // ids "1" and "2".
        assertEquals(BasicUserDataModel.Location("Lodz, Baluty", "1", "2"), private.location)
        assertNull(private.useBasicInfoInMyAds)
        // For a private user, hideUserAds = true gives allowUsersToSeeMyProfile false;
        // useBasicInfoInMyAds is null.
        assertEquals(false, private.allowUsersToSeeMyProfile)
        // With seller profiles visible, the profile-visibility switch is null instead.
        assertNull(repository(true).getBasicUserInfoModel().allowUsersToSeeMyProfile)
        local.isBusiness = true
        // A business user gets useBasicInfoInMyAds from autoCompleteContactDetails instead.
        assertEquals(true, repository(false).getBasicUserInfoModel().useBasicInfoInMyAds)

        val business = repository(false)
        // The echoed person "Bob" from the contact update is stored as the local name.
        business.updateData("Bob", null, null, "600", true, null)
        assertEquals("Bob", local.name)
        api.contactUpdate = invalid("person" to "Bad name", "phone" to "Bad phone")
        // With both person and phone rejected, the mapper answers WrongPhone with the phone's
        // detail.
        assertEquals(UpdateBasicUserDataExceptions.WrongPhone("Bad phone"),
            runCatching { business.updateData("B", null, null, "1", null, null) }.exceptionOrNull())
    }

    private class Accounts : AccountService {
        var mail: Response<ChangeMailResponse> = Response.success(ChangeMailResponse(ChangeMailResponse.StatusResponse("ok")))
        var password: Response<ChangePasswordResponse> = Response.success(ChangePasswordResponse())
        override suspend fun changeMail(email: String) = mail
        override suspend fun changePassword(password: String, proposedPassword: String) = this.password
    }

    @Test
    fun `account changes map rejected fields to what the user is told`() = runBlocking<Unit> {
        val accounts = Accounts()
        val i2 = I2()
        val repository = AccountRepository(accounts, i2)
        repository.changeEmail("new@example.com")
        // A mail answer without a status counts as a failure, NoStatus, not a success.
        accounts.mail = Response.success(ChangeMailResponse())
        assertEquals(ChangeEmailExceptions.NoStatus, runCatching { repository.changeEmail("x@example.com") }.exceptionOrNull())
        accounts.mail = invalid("email" to "Taken")
        assertEquals("Taken", (runCatching { repository.changeEmail("x@example.com") }.exceptionOrNull() as ChangeEmailExceptions.EmailExists).messageToUser)

        accounts.password = invalid("password" to "Wrong", "proposedPassword" to "Weak")
        // When both passwords are rejected, the current-password error wins.
        assertTrue(runCatching { repository.changePassword("a", "b") }.exceptionOrNull() is ChangePasswordExceptions.WrongCurrentPassword)
        accounts.password = invalid("proposedPassword" to "Weak")
        assertEquals("Weak", (runCatching { repository.changePassword("a", "b") }.exceptionOrNull() as ChangePasswordExceptions.WrongNewPassword).messageToUser)
        // A 500 with an empty body has no validation entries to map, so it becomes General.
        accounts.password = Response.error(500, "".toResponseBody())
        assertTrue(runCatching { repository.changePassword("a", "b") }.exceptionOrNull() is ChangePasswordExceptions.General)

        // A successful deletion returns the service's message for the user.
        assertEquals("Check your e-mail", repository.deleteAccount().message)
        i2.status = I2SettingsStatusResponse(status = "error", message = "Not now")
        // A status of "error" becomes General, carrying the service's message.
        assertEquals("Not now", (runCatching { repository.deleteAccount() }.exceptionOrNull() as DeleteAccountExceptions.General).messageToUser)
    }

    @Test
    fun `wallet amounts are formatted, kept and read back offline, and a discount counts down to its expiry`() = runBlocking<Unit> {
        val wallets = WalletRepository(local, Api(), UserWalletMapper())
        val wallet = wallets.getUserWallet()
        assertEquals("12.50 PLN", wallet.walletBalance)
        assertEquals("3.00 PLN", wallet.creditsBonus)
        // The mapped wallet is also stored locally, and reading it back offline gives an equal
        // object.
        assertEquals(wallet, wallets.getLocalUserWallet())

        val discounts = DiscountRepository(Api(), GetCurrentTimeMillis { 400_000L })
        assertEquals(600L, discounts.getRemainingDiscountTime("7"))
    }
}
