/*
 * Pairs a URL with string key-value parameters, encodable by kotlinx.serialization and parcelable
 * between Android components.
 */
package pl.velvolin.features.safedeal.data.uapay.payment.status

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
class Redirection(val url: String, val params: Map<String, String>) : Parcelable
