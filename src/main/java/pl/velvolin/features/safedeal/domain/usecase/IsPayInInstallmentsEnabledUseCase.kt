package pl.velvolin.features.safedeal.domain.usecase

import android.content.Context
import com.norravia.common.data.openapi.Ad
import com.norravia.common.data.openapi.extension.getPrice
import dagger.hilt.android.qualifiers.ApplicationContext
import pl.tablica.R
import javax.inject.Inject

/**
 * Whether the ad page offers paying in installments for the ad: in markets that enable it
 * (`delivery_pay_in_installments_enabled`), for an ad with a price.
 */
class IsPayInInstallmentsEnabledUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    operator fun invoke(ad: Ad): Boolean =
        context.resources.getBoolean(R.bool.delivery_pay_in_installments_enabled) && ad.getPrice(context) != null
}
