/*
 * Builds the business-data edit view model from its real section view models, repository and
 * mappers; only the trader API and the tracker are faked. The tests drive it through its public
 * callbacks. The fake API answers every read with one fixed trader, and answers every write with
 * that trader renamed to the request's name while recording the request. The proxy tracker records
 * event names. One Boolean passed to viewModel feeds every verification Provider at once, and the
 * tests check what the form shows, its validity and what gets sent.
 */
package com.norravia.useraccounts.profile.user

import androidx.lifecycle.SavedStateHandle
import com.norravia.common.core.Country
import com.norravia.common.util.Tracker
import com.norravia.useraccounts.data.TaxIdVerificationStatus
import com.norravia.useraccounts.data.TraderAddress
import com.norravia.useraccounts.data.TraderApiService
import com.norravia.useraccounts.data.TraderCountry
import com.norravia.useraccounts.data.TraderInfo
import com.norravia.useraccounts.data.TraderInfoRequest
import com.norravia.useraccounts.data.TradingType
import com.norravia.useraccounts.data.countryFormConfigurations
import com.norravia.useraccounts.profile.data.repository.BusinessDataRepository
import com.norravia.useraccounts.profile.data.repository.mapper.BusinessDataExceptionMapper
import com.norravia.useraccounts.profile.data.repository.mapper.BusinessDataMapper
import com.norravia.useraccounts.profile.user.edit.business.viewmodel.EditUserBusinessDataAddressSectionViewModel
import com.norravia.useraccounts.profile.user.edit.business.viewmodel.EditUserBusinessDataDetailsSectionViewModel
import com.norravia.useraccounts.profile.user.edit.business.viewmodel.EditUserBusinessDataViewModel
import com.norravia.useraccounts.profile.user.edit.business.viewmodel.EditUserBusinessDataViewModel.State
import com.norravia.useraccounts.validation.ValidatableStringValidator
import java.lang.reflect.Proxy
import java.util.Optional
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class EditUserBusinessDataTest {

    /**
     * Dispatchers.Main has no JVM implementation in a plain unit test; the unconfined test
     * dispatcher runs launched work eagerly, so each state read right after a callback already
     * sees its result.
     */
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    /**
     * Restores Main so later test classes do not inherit this dispatcher.
     */
    @After
    fun tearDown() = Dispatchers.resetMain()

    /**
     * The one trader every read returns: a verified business with a single business address in
     * Lodz.
     */
    private val trader = TraderInfo(
        name = "Shop", userTradingType = TradingType.BUSINESS, countryCode = "PL", email = "shop@example.com", taxId = "5260250274",
        taxIdVerificationStatus = TaxIdVerificationStatus.VERIFIED,
        addresses = listOf(TraderAddress(street = "Main", number = "1", city = "Lodz", zipCode = "90-001", country = "Polska", type = "business")),
    )

    /** Answers the trader with [trader] and records what the screen sends. */
    private val sent = mutableListOf<TraderInfoRequest>()
    private val api = object : TraderApiService {
        // Every create and update goes through here: it returns the fixed trader with only the
        // name taken from the request, and records the request for the assertions.
        private fun write(request: TraderInfoRequest) = trader.copy(name = request.name).also { sent += request }
        override suspend fun getMyTrader(market: String) = Response.success(trader)
        override suspend fun getV2MyTrader(market: String) = Response.success(trader)
        override suspend fun createTrader(market: String, request: TraderInfoRequest) = write(request)
        override suspend fun updateTrader(market: String, request: TraderInfoRequest) = write(request)
        override suspend fun createV2Trader(market: String, request: TraderInfoRequest) = write(request)
        override suspend fun updateV2Trader(market: String, request: TraderInfoRequest) = write(request)
        override suspend fun refreshData(market: String) = trader
        override suspend fun verificationAcknowledge(market: String) = trader
        override suspend fun getTrader(userId: String, market: String) = Response.success(trader)
        override suspend fun getV2Trader(userUuid: String) = Response.success(trader)
        override suspend fun getCountries(market: String) = emptyList<TraderCountry>()
    }

    private val events = mutableListOf<String>()
    /**
     * Answers every Tracker method with null and records only the first argument of calls named
     * event, cast to String.
     */
    private val tracker = Proxy.newProxyInstance(Tracker::class.java.classLoader, arrayOf(Tracker::class.java)) { _, m, args ->
        if (m.name == "event") events += args[0] as String
        null
    } as Tracker

    private fun viewModel(verification: Boolean): EditUserBusinessDataViewModel {
        // getValue throws if the configuration map has no entry for this key.
        val form = Optional.of(countryFormConfigurations.getValue("olxpl"))
        val validator = ValidatableStringValidator(RuntimeEnvironment.getApplication().resources)
        // Every Provider here yields the same verification value, so the address section, mapper,
        // repository and view model all see one setting; the SavedStateHandles are empty, so
        // nothing is restored from saved state.
        return EditUserBusinessDataViewModel(
            SavedStateHandle(),
            EditUserBusinessDataAddressSectionViewModel(SavedStateHandle(), form, validator, Provider { verification }),
            EditUserBusinessDataDetailsSectionViewModel(SavedStateHandle(), form, validator),
            BusinessDataRepository("olxpl", api, BusinessDataMapper(Country.Poland, Provider { verification }), BusinessDataExceptionMapper(), Provider { verification }),
            tracker,
            Provider { verification },
        )
    }

    @Test
    fun `the form opens with the stored business data and saves the edited fields`() {
        val model = viewModel(verification = false)
        // The cast assumes loading has already finished, which holds because the fake API returns
        // at once and Main is unconfined.
        val content = model.state.value as State.Content
        assertEquals("Shop", content.detailsState.name.value)
        assertEquals("Lodz", content.addressState.city.value)
        // Without verification the country field stays editable; the next test checks the opposite
        // case.
        assertTrue(content.addressState.countryEnabled)

        model.onCityChanged("Krakow")
        model.submit()
        // single() also asserts that exactly one write was sent and that its request carried
        // exactly one address.
        assertEquals("Krakow", sent.single().addresses?.single()?.city)
        // Saving must log this one tracker event and no other.
        assertEquals(listOf("my_olx_profile_company_details_save"), events)
    }

    @Test
    fun `with verification the country is locked and a required field left empty makes the form invalid`() {
        val model = viewModel(verification = true)
        assertFalse((model.state.value as State.Content).addressState.countryEnabled)
        model.onNameChanged("")
        // An empty name alone makes the form invalid, and a non-empty name restores validity, so
        // the name field is required.
        assertFalse((model.state.value as State.Content).isValid())
        model.onNameChanged("Shop 2")
        assertTrue((model.state.value as State.Content).isValid())
    }

    @Test
    fun `a tax id cleared to none can be typed again`() {
        val form = Optional.of(countryFormConfigurations.getValue("olxpl"))
        val validator = ValidatableStringValidator(RuntimeEnvironment.getApplication().resources)
        val details = EditUserBusinessDataDetailsSectionViewModel(SavedStateHandle(), form, validator)

        // The state's taxId is nullable; the assertion below checks that a change after null still
        // sets a value.
        details.onTaxIdChanged(null)
        details.onTaxIdChanged("5260250274")

        assertEquals("5260250274", details.state.value.taxId?.value)
    }
}
