package pl.velvolin.features.safedeal.domain.model

/**
 * The user's saved cards on each side of delivery: those that pay for purchases and those that
 * receive the payouts of sales ([seller]).
 */
class UserCards(
    val buyerCards: List<CardModel>,
    seller: List<CardModel>,
) {
    val sellerCards: List<CardModel> = seller

    fun isNotEmpty(): Boolean = buyerCards.isNotEmpty() || sellerCards.isNotEmpty()
}
