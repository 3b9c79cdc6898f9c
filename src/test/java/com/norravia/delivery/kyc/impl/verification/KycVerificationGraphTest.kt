/*
 * Signs in a private user through UserNameManager and the profile initializer, and waits until the
 * user's uuid arrives. It then builds UserProfileActivity and fills its retained repositories so
 * the profile can render the KYC card. After resume it clicks the card's fill-in text, follows the
 * intent started for a result into KycVerificationActivity, and checks the loaded URL and the
 * access_token cookie for its host. retained reaches the repositories by reflection on the
 * activity's component.
 */
package com.norravia.delivery.kyc.impl.verification

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import com.norravia.actions.Actions
import com.norravia.testing.extensions.waitForText
import com.norravia.useraccounts.data.TraderInfo
import com.norravia.useraccounts.data.TradingType
import com.norravia.useraccounts.profile.data.model.UserProfileModel
import com.norravia.useraccounts.profile.data.repository.BasicUserDataRepository
import com.norravia.useraccounts.profile.data.repository.BusinessDataRepository
import com.norravia.useraccounts.profile.data.repository.UserProfileRepository
import com.norravia.useraccounts.profile.data.source.userprofile.remote.model.ContactDetailsResponse
import com.norravia.useraccounts.profile.user.UserProfileActivity
import dagger.hilt.internal.GeneratedComponentManager
import java.lang.reflect.ParameterizedType
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import pl.velvolin.application.TablicaApplication
import pl.velvolin.helpers.managers.UserNameManager
import pl.velvolin.initialiser.UserProfileInitializer
import pl.velvolin.start.StandInServerRunner
import retrofit2.Response

/**
 * Delivery KYC's verification page in the program's graph: a signed-in private seller with no KYC account (the
 * stand-in server's `kyc_accounts`) gets the KYC card on the user profile (KycModule's card provider); its "fill in
 * payout details" opens KycVerificationActivity, which loads the unified KYC page with the user's tokens as cookies.
 */
@RunWith(StandInServerRunner::class)
@Config(application = TablicaApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class KycVerificationGraphTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    /** The instance of [T] that the activity's retained component holds. */
    private inline fun <reified T> UserProfileActivity.retained(): T {
        // The cast yields the activity's component. Its field whose type is named
        // ActivityRetainedCImpl holds the retained component.
        val activityComponent = (this as GeneratedComponentManager<*>).generatedComponent()
        val retained = activityComponent.javaClass.declaredFields.first { it.type.simpleName == "ActivityRetainedCImpl" }
            .apply { isAccessible = true }.get(activityComponent)
        // The provider field is the one whose single type argument is T. first throws if none
        // matches, and picks whichever comes first if several do.
        val provider = retained.javaClass.declaredFields
            .first { (it.genericType as? ParameterizedType)?.actualTypeArguments?.singleOrNull() == T::class.java }
            .apply { isAccessible = true }.get(retained)
        // get is called by reflection, so the provider's own type never needs to be named.
        return provider.javaClass.getMethod("get").invoke(provider) as T
    }

    @Test
    fun `the profile's KYC card opens the verification page with the user's tokens`() {
        val user = UserNameManager(application).apply {
            setUserId("1001")
            setUserType("private")
        }
        application.librariesInitializer.orderedInitializers().first { it is UserProfileInitializer }.init(application)
        repeat(600) {
            if (user.getUserUuid() != null) return@repeat
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        // The poll above does not fail on its own; this assertion is what fails when no uuid
        // arrived.
        assertEquals("u-1001", user.getUserUuid())

        // Only create runs here, so the repositories can be filled before start and resume draw
        // the profile from them.
        val controller = Robolectric.buildActivity(UserProfileActivity::class.java, Actions.userProfileOpen(application)).create()
        val profile = controller.get()
        with(profile) {
            // The card provider is optional, and this stops the test early if nothing supplies it.
            assertTrue(kycCardWidgetProvider.isPresent)
            retained<UserProfileRepository>().data = UserProfileModel(
                id = "1001", uuid = "u-1001", name = "Anna", showPhoto = false, photoUrl = null, hasSocialAccount = false,
                isBusiness = false, hasShopData = false,
            )
            retained<BasicUserDataRepository>().data = ContactDetailsResponse.Data(
                person = "Anna", phone = "+48500600700", city = ContactDetailsResponse.Place(id = "1", name = "Lodz"),
            )
            // cachedData is private, so it is set by reflection to a successful response that
            // marks the user as PRIVATE.
            BusinessDataRepository::class.java.getDeclaredField("cachedData").apply { isAccessible = true }
                .set(retained<BusinessDataRepository>(), Response.success(TraderInfo(userTradingType = TradingType.PRIVATE)))
        }
        controller.start().resume().visible()

        // The text comes from resources, so the lookup follows whatever the string resource holds.
        val fillIn = application.getString(com.norravia.ui.R.string.kyc_card_fill_in_payout_details)
        compose.waitForText(fillIn)
        // performScrollTo brings the card into view before the click, in case it lies below the
        // visible part of the profile.
        compose.onNodeWithText(fillIn).performScrollTo().performClick()

        // The card starts its activity for a result, so the intent is read from
        // nextStartedActivityForResult.
        val intent = shadowOf(profile).nextStartedActivityForResult.intent
        assertEquals(KycVerificationActivity::class.java.name, intent.component?.className)
        val verification = Robolectric.buildActivity(KycVerificationActivity::class.java, intent).setup().get()
        // The loaded URL is the activity's host followed by /kyc/verification/.
        assertEquals("${verification.host}/kyc/verification/", shadowOf(verification.myWebView).lastLoadedUrl)
        // orEmpty turns a missing cookie string into "", and that string doubles as the
        // assertion's message.
        val cookies = android.webkit.CookieManager.getInstance().getCookie(verification.host).orEmpty()
        assertTrue(cookies, cookies.contains("access_token="))
    }
}
