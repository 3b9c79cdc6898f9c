/*
 * Holds the screen state for choosing an installment period for an ad. The ad comes from saved
 * state when the model is built, the period options come from a use case, and each period change
 * computes the monthly payment from that period and the ad, then records the choice.
 */
package pl.velvolin.features.safedeal.ui.buyer.experimentinstallments

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.norravia.common.data.openapi.Ad
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import pl.velvolin.features.safedeal.domain.model.InstallmentsAmountModel
import pl.velvolin.features.safedeal.domain.usecase.InstallmentsFixedPeriodsUseCase
import pl.velvolin.features.safedeal.domain.usecase.InstallmentsPaymentAmountUseCase
import pl.velvolin.helpers.managers.UserNameProvider

@HiltViewModel
class PayInInstallmentsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val periodsUseCase : InstallmentsFixedPeriodsUseCase,
    val paymentAmountUseCase: InstallmentsPaymentAmountUseCase,
    val userNameProvider: UserNameProvider
) : ViewModel() {

    var monthlyInterest: Int = 0
        private set

    /**
     * requireNotNull throws while the model is being built if no ad is stored under this key, so
     * the screen must be started with it.
     */
    val ad: Ad = requireNotNull(savedStateHandle.get<Ad>("PayInInstallmentsActivity.ad"))
    var selectedAmount: InstallmentsAmountModel? = null


    /**
     * Stays at 0 until onPeriodChanged is first called.
     */
    private val _monthlyPayment: MutableStateFlow<Int> = MutableStateFlow(0)
    val monthlyPayment = _monthlyPayment.asStateFlow()

    /**
     * Calls the use case again on every read, with no caching.
     */
    val installmentsPeriods: List<InstallmentsAmountModel>
        get() = periodsUseCase()

    /**
     * The payment is computed before the selection is stored, so if the use case throws,
     * selectedAmount keeps its previous value.
     */
    fun onPeriodChanged(amount: InstallmentsAmountModel) {
        this._monthlyPayment.value = paymentAmountUseCase(amount, ad)
        this.selectedAmount = amount
    }
}
