package pl.velvolin.features.safedeal.domain.usecase

import javax.inject.Inject
import pl.velvolin.features.safedeal.domain.model.Banner
import pl.velvolin.features.safedeal.domain.model.Transaction

/**
 * The delivery promo banner for a block of the buyer's screens. The tree holds no source of promos (the promo list's
 * form is `data/api/banner/Banner`, which nothing fetches), so no promo applies and the answer is [Banner.None].
 */
class ShowPromoBannerUseCase @Inject constructor() {

    operator fun invoke(params: Params): Banner = Banner.None

    data class Params(
        val shippingMethods: List<Transaction.ShippingMethod>,
        val categoryId: String?,
        val block: Block,
    ) {
        enum class Block { AD, PAYMENT }
    }
}
