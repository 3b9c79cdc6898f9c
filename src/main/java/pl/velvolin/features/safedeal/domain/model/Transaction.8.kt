package pl.velvolin.features.safedeal.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import pl.velvolin.features.safedeal.data.api.hal.HalLink

/**
 * Serializable and Parcelable at once, so the same object can be decoded from the API response and
 * passed through a Bundle. Fields with defaults (embedded, expanders, message, completeInfo,
 * uiState) may be absent from the JSON; the others must be present or decoding fails.
 */
@Parcelize
@Serializable
data class Transaction(
    val transactionId: String,
    val state: TransactionState,
    val createdAt: String,
    val expiryDate: String,
    val modificationDate: String,
    val isEscrow: Boolean,
    val isOpen: Boolean,
    val isActive: Boolean,
    val isReportProblemAllowed: Boolean,

    @SerialName("_ads")
    val ad: Ad,

    @SerialName("aggregates")
    val progressProviders: List<Aggregate>,

    @SerialName("_embedded")
    val embedded: Embedded = Embedded(),

    @SerialName("_expanders")
    val expanders: Expanders? = null,

    @SerialName("_extensions")
    val extensions: Extensions,

    @SerialName("_message")
    val message: TransactionMessage? = null,

    @SerialName("_links")
    val links: Links,

    val completeInfo: Map<String, AdInfoValue>? = null,

    @SerialName("_uiState")
    val uiState: UiState? = null,
) : Parcelable {
    @Parcelize
    @Serializable
    data class DonationItem(
        val value: Int,
        val label: String,
        val selected: Boolean
    ) : Parcelable

    /**
     * Every link is optional; a null link means the response carried none for that entry.
     */
    @Parcelize
    @Serializable
    data class Links(
        val packageTracking: HalLink? = null,
        val costReceipt: HalLink? = null,
        val packageReceipt: HalLink? = null,
    ) : Parcelable
}
