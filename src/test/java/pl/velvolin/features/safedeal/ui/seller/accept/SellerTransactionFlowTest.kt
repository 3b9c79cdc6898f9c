package pl.velvolin.features.safedeal.ui.seller.accept

import androidx.lifecycle.SavedStateHandle
import com.norravia.common.domain.AppCoroutineDispatchers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pl.velvolin.features.safedeal.FakeDeliveryApi
import pl.velvolin.features.safedeal.data.api.ChangeCardRequest
import pl.velvolin.features.safedeal.data.api.transaction.confirm.ConfirmRequest
import pl.velvolin.features.safedeal.data.api.user.UserResultResponse
import pl.velvolin.features.safedeal.domain.model.StatusDetails
import pl.velvolin.features.safedeal.domain.model.Transaction
import pl.velvolin.features.safedeal.domain.state.TransactionAcceptState
import pl.velvolin.features.safedeal.domain.usecase.SellerTransferCardUseCase
import pl.velvolin.features.safedeal.domain.usecase.TransactionAcceptUseCase
import pl.velvolin.features.safedeal.transaction
import pl.velvolin.features.safedeal.ui.seller.completed.TransactionCompletedViewModel
import pl.velvolin.features.safedeal.ui.transaction.details.TransactionChangeSellerCardViewModel
import pl.velvolin.features.safedeal.ui.transaction.details.TransactionChangeSellerCardViewModel.ChangeCardStateState
import pl.velvolin.features.safedeal.userNameProvider

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class SellerTransactionFlowTest {

    private val dispatcher = UnconfinedTestDispatcher()
    private val dispatchers = AppCoroutineDispatchers(dispatcher, dispatcher)

    private val card = UserResultResponse.Card(id = "card1", panMasked = "41111111", canChange = true, selected = true)
    private var seller = UserResultResponse(
        user = UserResultResponse.User(firstName = " Taras ", lastName = "Shevchenko", patronymic = "Hryhorovych"),
        cards = listOf(card),
    )
    private var transactions = mutableListOf(transaction())
    private val api = FakeDeliveryApi(
        mapOf(
            "getTransaction" to { _ -> if (transactions.size > 1) transactions.removeAt(0) else transactions[0] },
            "loadSeller" to { _ -> seller },
        )
    )

    @Before
    fun setUp() = Dispatchers.setMain(dispatcher)

    @After
    fun tearDown() = Dispatchers.resetMain()

    private fun acceptViewModel() = TransactionAcceptViewModel(
        api.service,
        TransactionAcceptUseCase(api.service),
        userNameProvider("42"),
        dispatchers,
        SavedStateHandle(mapOf("TransactionAcceptActivity.ad_id" to "a1", "TransactionAcceptActivity.transaction_id" to "t1")),
        RuntimeEnvironment.getApplication(),
    )

    @Test
    fun `the seller accepts a transaction with the stored card and profile name`() {
        val viewModel = acceptViewModel()
        viewModel.loadTransactionAndSellerData()

        assertSame(TransactionAcceptViewModel.NavigationState.Summary, viewModel.navState.value)
        val user = requireNotNull(viewModel.userModel.value)
        assertEquals("Kyiv", user.city?.name)
        assertEquals("Nova Poshta, Office 7, Lviv", viewModel.shippingInfo)
        assertEquals("4111 •••• •••• 1111", viewModel.selectedCard?.formattedCardNumber)

        viewModel.confirmTransaction(viewModel.transaction, user, viewModel.selectedCard)

        assertSame(TransactionAcceptState.Success, viewModel.state.value)
        assertSame(TransactionAcceptViewModel.NavigationState.Success, viewModel.navState.value)
        val (name, args) = api.calls.last()
        val request = args[2] as ConfirmRequest
        assertEquals("confirmTransaction" to listOf("a1", "t1"), name to args.take(2))
        assertEquals(listOf("card1", "Taras", "Shevchenko", "Hryhorovych"),
            listOf(request.cardId, request.sender.firstName, request.sender.lastName, request.sender.patronymic))
    }

    @Test
    fun `a profile without names or cards sends the seller to the contact step, a failed load shows an error`() {
        seller = UserResultResponse(cards = listOf(card))
        val viewModel = acceptViewModel()
        viewModel.loadTransactionAndSellerData()
        assertTrue(viewModel.navState.value is TransactionAcceptViewModel.NavigationState.Contact)

        seller = UserResultResponse(user = seller.user)
        transactions = mutableListOf()
        viewModel.loadTransactionAndSellerData()
        assertTrue(viewModel.state.value is TransactionAcceptState.Error)
    }

    @Test
    fun `after a failed payout the seller picks another card for the transaction`() {
        val viewModel = TransactionChangeSellerCardViewModel(dispatchers, SellerTransferCardUseCase(api.service, userNameProvider("42")))
        val failed = transaction(status = "SELLER_CARD_PAYMENT_ERROR").copy(statusShort = Transaction.StatusShort.accepted)

        viewModel.init(seller = true, transaction = failed)
        assertEquals(listOf("42", "t1"), api.calls.last().second)
        val state = viewModel.state.value as ChangeCardStateState.UpdateSellerCardState
        assertEquals(listOf("card1"), state.userModel.cards.map { it.id })

        viewModel.changeCard("card2", failed)
        assertSame(ChangeCardStateState.SellerCardChanged, viewModel.state.value)
        assertEquals("card2", (api.calls.last().second[2] as ChangeCardRequest).cardId)

        val paid = failed.copy(status = StatusDetails.ACCEPTED)
        val other = TransactionChangeSellerCardViewModel(dispatchers, SellerTransferCardUseCase(api.service, userNameProvider("42")))
        other.init(seller = true, transaction = paid)
        assertSame(ChangeCardStateState.ShowCardContainer, other.state.value)
    }

    @Test
    fun `the completed screen polls the transaction until its waybill number arrives`() {
        transactions = mutableListOf(transaction(), transaction(cheque = ""), transaction(cheque = "20450000123456"))
        val viewModel = TransactionCompletedViewModel(
            SavedStateHandle(mapOf("TransactionCompletedActivity.transaction" to transaction())), api.service, dispatchers
        )
        viewModel.transaction
        dispatcher.scheduler.advanceUntilIdle()

        assertSame(TransactionCompletedViewModel.State.Success, viewModel.state.value)
        assertEquals("20450000123456", viewModel.packageNumber)
        assertEquals("20 4500 0012 3456", viewModel.transaction.value.`package`.cheque?.getFormattedNumber())
        assertEquals(3, api.calls.count { it.first == "getTransaction" })
    }
}
