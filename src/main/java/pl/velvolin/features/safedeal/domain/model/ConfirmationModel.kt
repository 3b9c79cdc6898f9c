package pl.velvolin.features.safedeal.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import pl.velvolin.features.safedeal.data.uapay.payment.status.Redirection
import pl.velvolin.features.safedeal.domain.model.enums.ConfirmationType

@Parcelize
class ConfirmationModel(
    val type: ConfirmationType,
    val redirect: Redirection? = null,
    val url: String? = null,
    val form: Map<String, String>? = null,
) : Parcelable {

    // Redirect URL with any ":443" port removed, or empty when there is none
    fun getRedirectUrl() =
        redirect?.url?.replace(":443", "").orEmpty()
}
