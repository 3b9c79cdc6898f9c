package pl.velvolin.features.safedeal.data.uapay.purchase

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Class for pay result data.
 * */
@Parcelize
@Serializable
data class PayResult(
    val id: String = "",
    val key: String = "",
) : Parcelable
