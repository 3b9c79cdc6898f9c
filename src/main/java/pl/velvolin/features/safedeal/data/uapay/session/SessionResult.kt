/*
 * Carries a session id, parcelable for Android and serializable with kotlinx.serialization.
 */
package pl.velvolin.features.safedeal.data.uapay.session

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
class SessionResult(val id: String) : Parcelable
