/*
 * Asks the fragment on every call whether the user differs from the seller, so the answer is never
 * captured once and reused.
 */
package pl.velvolin.app.ad.fragment

import com.norravia.delivery.ad.IsUserDifferentThanSeller

internal class DeliveryUserDifferenceProvider(
    private val fragment: AdFragment
) : Function0<IsUserDifferentThanSeller> {
    override fun invoke(): IsUserDifferentThanSeller {
        return fragment.isUserDifferentThanSeller()
    }
}
