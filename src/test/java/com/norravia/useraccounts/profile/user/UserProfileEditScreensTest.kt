/*
 * Opens the user profile overview with Robolectric's ActivityController, so that between create
 * and start the test can write cached data into the activity-retained repositories through
 * retained. The overview then renders from that cache, and each test opens one edit screen through
 * a section's edit button. It checks the edit screen's prefilled fields and how its Save button
 * reacts to input. The business tests first turn on a flag through the A/B library's repository
 * and store the business user type. waitFor drains the main looper on each poll, so work posted to
 * the main thread runs while the rule waits.
 */
package com.norravia.useraccounts.profile.user

import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.hasAnyDescendant
import androidx.test.core.app.ApplicationProvider
import com.norravia.actions.Actions
import com.norravia.ui.R
import com.norravia.useraccounts.data.TraderAddress
import com.norravia.useraccounts.data.TraderInfo
import com.norravia.useraccounts.data.TradingType
import com.norravia.useraccounts.profile.data.model.UserProfileModel
import com.norravia.useraccounts.profile.data.repository.BasicUserDataRepository
import com.norravia.useraccounts.profile.data.repository.BusinessDataRepository
import com.norravia.useraccounts.profile.data.repository.UserProfileRepository
import com.norravia.useraccounts.profile.data.source.userprofile.local.SharedPreferencesUserProfileLocalDataSource
import com.norravia.useraccounts.profile.data.source.userprofile.remote.model.ContactDetailsResponse
import dagger.hilt.internal.GeneratedComponentManager
import java.lang.reflect.ParameterizedType
import kotlin.concurrent.thread
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.syletia.laquesis.domain.repository.AbTestDataRepository
import com.syletia.laquesis.main.Laquesis
import pl.velvolin.application.TablicaApplication
import pl.velvolin.helpers.managers.UserNameManager
import pl.velvolin.start.AppStartRunner
import retrofit2.Response

/**
 * The user profile's edit screens in the program's own graph (TablicaApplication). They open from the overview once
 * its sections have loaded: the overview's repositories (scoped to the activity, kept across its screens) cache what
 * they loaded, and each edit screen reads it from them. With no network here, the test hands the signed-in user's
 * profile to those repositories, as a load would, before the overview asks for it.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
class UserProfileEditScreensTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    /** The instance of [T] that the activity's retained component holds (its repositories are scoped to it). */
    private inline fun <reified T> UserProfileActivity.retained(): T {
        // The activity itself implements GeneratedComponentManager, so generatedComponent()
        // returns its component instance.
        val activityComponent = (this as GeneratedComponentManager<*>).generatedComponent()
        // Matches the field by simple class name, so it depends on the generated component's
        // naming; first throws NoSuchElementException if no field matches.
        val retained = activityComponent.javaClass.declaredFields.first { it.type.simpleName == "ActivityRetainedCImpl" }
            .apply { isAccessible = true }.get(activityComponent)
        // Needs T as the single type argument, for example Provider<UserProfileRepository> when T
        // is UserProfileRepository; first takes the earliest declared match.
        val provider = retained.javaClass.declaredFields
            .first { (it.genericType as? ParameterizedType)?.actualTypeArguments?.singleOrNull() == T::class.java }
            .apply { isAccessible = true }.get(retained)
        // Calling get on the retained component's provider returns the instance its scope shares,
        // which is why values written through it reach the overview and the edit screens.
        return provider.javaClass.getMethod("get").invoke(provider) as T
    }

    /**
     * Before each check of the condition, runs the tasks queued on the Robolectric main looper,
     * for up to 30 seconds in all.
     */
    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(30_000) {
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    @Test
    fun `the basic data's edit screen opens from the loaded profile with its values and checks the name before saving`() {
        UserNameManager(application).setUserType("private")
        // Writes the signed-in user's id, name and e-mail into the preferences file named by the
        // app's string resource, before the activity is created.
        SharedPreferencesUserProfileLocalDataSource(
            application.getSharedPreferences(application.getString(pl.norravia.cee.R.string.app_user_preferences), Context.MODE_PRIVATE),
        ).apply {
            id = "7"
            name = "Anna"
            email = "anna@example.com"
        }
        // Only create() here; start, resume and visible wait until the caches are filled, so the
        // overview finds them when it first asks.
        val controller = Robolectric.buildActivity(UserProfileActivity::class.java, Actions.userProfileOpen(application)).create()
        with(controller.get()) {
            retained<UserProfileRepository>().data = UserProfileModel(
                id = "7", uuid = "u7", name = "Anna", showPhoto = false, photoUrl = null, hasSocialAccount = false,
                isBusiness = false, hasShopData = false,
            )
            retained<BasicUserDataRepository>().data = ContactDetailsResponse.Data(
                person = "Anna", phone = "+48500600700", city = ContactDetailsResponse.Place(id = "1", name = "Lodz"),
            )
            // The trader cache is written by reflection on the field cachedData, wrapped in a
            // successful Response; a renamed field throws NoSuchFieldException.
            BusinessDataRepository::class.java.getDeclaredField("cachedData").apply { isAccessible = true }
                .set(retained<BusinessDataRepository>(), Response.success(TraderInfo(userTradingType = TradingType.PRIVATE)))
        }
        // Only now does the activity start and show the overview, with all three caches filled.
        controller.start().resume().visible()

        waitFor { compose.onAllNodesWithTag(UserProfileTestTags.BASIC_DATA_NAME).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag(UserProfileTestTags.BASIC_DATA_NAME).assert(hasAnyDescendant(hasText("Anna")))
        // Every section header carries the same edit button tag, so the basic-data section
        // ancestor picks the right one.
        compose.onNode(
            hasTestTag(UserProfileTestTags.SECTION_HEADER_EDIT_BUTTON) and hasAnyAncestor(hasTestTag(UserProfileTestTags.BASIC_DATA_SECTION)),
        ).performClick()

        val saveText = application.getString(R.string.save)
        waitFor { compose.onAllNodes(hasText(saveText)).fetchSemanticsNodes().isNotEmpty() }
        // The new name is expected to fail the name check: after Save the validation error must
        // appear, and the field must keep the text as typed.
        compose.onNode(hasSetTextAction() and hasText("Anna")).performTextReplacement("Anna #1")
        compose.onNodeWithText(saveText).performClick()
        waitFor { compose.onAllNodes(hasText(application.getString(R.string.uacc_data_field_validation_error))).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction() and hasText("Anna #1")).assertExists()
    }

    /**
     * Turns on the data-collection flag (UACC-157) the way Laquesis' QA override does: once Laquesis has started (the
     * application starts it off the main thread) and its first fetch of definitions has failed (no network), the
     * override is written to its store, which the flag checks read.
     */
    private fun enableDataCollection() {
        // Readiness is polled for up to 30 seconds, with the main looper drained before each
        // check.
        compose.waitUntil(30_000) {
            shadowOf(Looper.getMainLooper()).idle()
            Laquesis.isReady()
        }
        // Reaches the library's repository through two private fields; a change to either name
        // fails here with NoSuchFieldException.
        val useCase = Laquesis::class.java.getDeclaredField("isFlagEnabledUseCase").apply { isAccessible = true }.get(Laquesis.instance)
        val repository = useCase.javaClass.getDeclaredField("abTestDataRepository").apply { isAccessible = true }.get(useCase) as AbTestDataRepository
        // Its store (Room) refuses the main thread.
        thread { repository.overrideDefinitions("!!uacc-157") }.join()
        // Throws IllegalStateException if the override did not take effect, failing before any
        // screen is opened.
        check(Laquesis.isFlagEnabled("UACC-157"))
    }

    /** Opens the overview of a business user whose trader data ([trader]) the overview's repositories hold. */
    private fun openBusinessProfile(trader: TraderInfo) {
        enableDataCollection()
        // The business user type is stored after the flag is on and before the activity is
        // created.
        UserNameManager(application).setUserType("business")
        // Same create-then-fill order as the basic data test, with isBusiness set in the profile
        // model and the given trader placed in the cache.
        val controller = Robolectric.buildActivity(UserProfileActivity::class.java, Actions.userProfileOpen(application)).create()
        with(controller.get()) {
            retained<UserProfileRepository>().data = UserProfileModel(
                id = "8", uuid = "u8", name = "Firma", showPhoto = false, photoUrl = null, hasSocialAccount = false,
                isBusiness = true, hasShopData = false,
            )
            retained<BasicUserDataRepository>().data = ContactDetailsResponse.Data(
                person = "Jan", phone = "+48500600700", city = ContactDetailsResponse.Place(id = "1", name = "Lodz"),
            )
            BusinessDataRepository::class.java.getDeclaredField("cachedData").apply { isAccessible = true }
                .set(retained<BusinessDataRepository>(), Response.success(trader))
        }
        controller.start().resume().visible()
    }

    /**
     * The trader behind both business tests; the edit screens must show its name, tax id, e-mail,
     * phone and street prefilled.
     */
    private val trader = TraderInfo(
        name = "Firma Jan", taxId = "5260250274", userTradingType = TradingType.BUSINESS, email = "biuro@example.com",
        phone = "+48500600701", countryCode = "PL",
        addresses = listOf(
            TraderAddress(
                street = "Polna", number = "5", city = "Lodz", zipCode = "90-001", country = "Polska", countryCode = "PL",
                type = "business",
            ),
        ),
    )

    @Test
    fun `the business details' edit screen opens from the company section with the trader's data`() {
        openBusinessProfile(trader)

        waitFor { compose.onAllNodesWithTag(UserProfileTestTags.COMPANY_DETAILS_SECTION).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag(UserProfileTestTags.COMPANY_DETAILS_NAME).assert(hasAnyDescendant(hasText("Firma Jan")))
        compose.onNode(
            hasTestTag(UserProfileTestTags.SECTION_HEADER_EDIT_BUTTON) and hasAnyAncestor(hasTestTag(UserProfileTestTags.COMPANY_DETAILS_SECTION)),
        ).performScrollTo().performClick()

        // The street field, filled from the trader's only address, having the text "Polna" marks
        // that the edit screen has loaded its data.
        waitFor { compose.onAllNodes(hasSetTextAction() and hasText("Polna")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction() and hasText("Firma Jan")).assertExists()
        compose.onNode(hasSetTextAction() and hasText("5260250274")).assertExists()
        // With the trader's values untouched, Save is enabled, so those values pass the form's
        // checks.
        compose.onNodeWithText(application.getString(R.string.save)).assertIsEnabled()
    }

    @Test
    fun `the business contact's edit screen opens from the contact section and checks the e-mail`() {
        openBusinessProfile(trader)

        waitFor { compose.onAllNodesWithTag(UserProfileTestTags.COMPANY_CONTACT_DETAILS_SECTION).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag(UserProfileTestTags.COMPANY_CONTACT_DETAILS_EMAIL).assert(hasAnyDescendant(hasText("biuro@example.com")))
        compose.onNode(
            hasTestTag(UserProfileTestTags.SECTION_HEADER_EDIT_BUTTON) and
                hasAnyAncestor(hasTestTag(UserProfileTestTags.COMPANY_CONTACT_DETAILS_SECTION)),
        ).performScrollTo().performClick()

        waitFor { compose.onAllNodes(hasSetTextAction() and hasText("biuro@example.com")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction() and hasText("+48500600701")).assertExists()
        // "biuro" has no @ or domain, and Save must then be disabled, so the e-mail check runs as
        // the text changes, before any save.
        compose.onNode(hasSetTextAction() and hasText("biuro@example.com")).performTextReplacement("biuro")
        compose.onNodeWithText(application.getString(R.string.save)).assertIsNotEnabled()
    }
}
