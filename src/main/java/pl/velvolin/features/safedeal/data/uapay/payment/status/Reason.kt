/*
 * Carries a code and a message as one value that kotlinx.serialization can encode and Android can
 * pass as a Parcelable.
 */
package pl.velvolin.features.safedeal.data.uapay.payment.status

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
class Reason(val code: String, val message: String) : Parcelable
