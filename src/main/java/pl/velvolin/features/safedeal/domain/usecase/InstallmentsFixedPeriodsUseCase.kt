/*
 * Supplies a fixed list of installment periods holding one entry of three months; it takes no
 * input and calls no service.
 */
package pl.velvolin.features.safedeal.domain.usecase

import com.norravia.common.util.Mockable
import javax.inject.Inject
import pl.velvolin.features.safedeal.domain.model.InstallmentsAmountModel

@Mockable
open class InstallmentsFixedPeriodsUseCase @Inject constructor () {

    open operator fun invoke(): List<InstallmentsAmountModel> =
        listOf(InstallmentsAmountModel(PERIOD_3_MONTHS))

    companion object {
        private const val PERIOD_3_MONTHS = 3
    }

}
