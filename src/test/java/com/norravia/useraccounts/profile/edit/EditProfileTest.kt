/*
 * Unit-tests EditProfileViewModel over a real UserProfileRepository. The repository's remote
 * service is a java.lang.reflect.Proxy that answers by method name, and its local storage is a
 * private shared-preferences file. Dispatchers.Main is replaced with an unconfined test dispatcher
 * for each test and restored afterwards. As a result, work the view model launches on Main runs
 * during the call that started it, and the assertions can follow the calls directly.
 */
package com.norravia.useraccounts.profile.edit

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.norravia.common.util.Tracker
import com.norravia.useraccounts.profile.data.repository.UserProfileRepository
import com.norravia.useraccounts.profile.data.repository.mapper.UserProfileMapper
import com.norravia.useraccounts.profile.data.source.account.AccountI2Service
import com.norravia.useraccounts.profile.data.source.userprofile.local.SharedPreferencesUserProfileLocalDataSource
import com.norravia.useraccounts.profile.data.source.userprofile.remote.UserProfileService
import com.norravia.useraccounts.profile.data.source.userprofile.remote.model.UpdateBaseProfileDataResponse
import com.norravia.useraccounts.profile.data.source.userprofile.remote.model.UpdateBaseProfileResponse
import com.norravia.useraccounts.profile.data.source.userprofile.remote.model.UserProfileResponse
import com.norravia.useraccounts.validation.ValidatableStringValidator
import java.lang.reflect.Proxy
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class EditProfileTest {

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    private val sentNames = mutableListOf<String>()
    /**
     * Reply returned by updateBaseUserProfile. The second test replaces it with a 400 response
     * whose body carries a validation entry for the name field.
     */
    private var update: Response<UpdateBaseProfileResponse> =
        Response.success(UpdateBaseProfileResponse(UpdateBaseProfileDataResponse("7", "Anna", false)))

    /**
     * Builds an instance of interface T through Proxy. Each call hands the method name and the
     * arguments (an empty array when there are none) to answer, which by default returns null for
     * every method.
     */
    private inline fun <reified T> fake(noinline answer: (String, Array<Any?>) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args -> answer(m.name, args ?: emptyArray()) } as T

    private val service = fake<UserProfileService> { name, args ->
        when (name) {
            "getMyUserProfile" -> UserProfileResponse(UserProfileResponse.Data(id = "7", name = "Ann", showPhoto = true, isBusiness = false))
            "updateBaseUserProfile" -> update.also { sentNames += args[1] as String }
            else -> null
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val viewModel = EditProfileViewModel(
        UserProfileRepository(
            SharedPreferencesUserProfileLocalDataSource(app.getSharedPreferences("edit-profile-test", Context.MODE_PRIVATE)),
            service, fake<AccountI2Service>(), UserProfileMapper(), Provider { false },
        ),
        ValidatableStringValidator(app.resources), fake<Tracker>(), SavedStateHandle(),
    )

    @Test
    fun `a changed name is saved trimmed`() {
        // The name from getMyUserProfile is already in the state before any input is given.
        assertEquals("Ann", viewModel.state.value.name.value)
        viewModel.onUserNameChanged(" Anna ")
        viewModel.onSubmit()
        // Exactly one update was sent, and the surrounding spaces of " Anna " were removed before
        // sending.
        assertEquals(listOf("Anna"), sentNames)
        assertEquals(EditProfileViewModel.Event.ProfileChangeSuccess, viewModel.event.value)
    }

    @Test
    fun `a name the server refuses shows its message on the name field`() {
        // The view model is expected to map a validation entry whose field is name onto the name
        // field's error text.
        update = Response.error(400, """{"error":{"status":400,"validation":[{"field":"name","detail":"Too short"}]}}""".toResponseBody())
        viewModel.onSubmit()
        assertEquals("Too short", viewModel.state.value.name.errorText)
    }
}
