package pl.velvolin.features.safedeal.data.uapay.purchase

import kotlinx.serialization.Serializable

/**
 * Class for purchase data.
 * */
@Serializable
data class PurchaseData(
    val remoteIP: String?,
    val card: UserCard?,
)
