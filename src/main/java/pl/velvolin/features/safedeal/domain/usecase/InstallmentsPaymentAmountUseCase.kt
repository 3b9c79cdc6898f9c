package pl.velvolin.features.safedeal.domain.usecase

import android.content.Context
import com.norravia.common.data.openapi.Ad
import com.norravia.common.data.openapi.extension.getPriceInCents
import com.norravia.common.util.Mockable
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.math.roundToInt
import pl.velvolin.features.safedeal.domain.model.InstallmentsAmountModel

@Mockable
open class InstallmentsPaymentAmountUseCase @Inject constructor(
    @ApplicationContext private val context: Context
) {

    /**
     * The monthly payment, in cents, of the ad's price split into the chosen number of
     * installments (no interest). An ad without a usable price gives 0.
     */
    open operator fun invoke(amount: InstallmentsAmountModel, ad: Ad): Int =
        (ad.getPriceInCents(context).toDouble() / amount.value).roundToInt()
}
