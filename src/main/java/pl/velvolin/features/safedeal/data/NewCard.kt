/*
 * Carries a card id and CVV as a Parcelable, serializable value and maps it to the domain
 * CardModel.
 */
package pl.velvolin.features.safedeal.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

import pl.velvolin.features.safedeal.domain.model.CardModel

@Parcelize
@Serializable
class NewCard(val id: String, val cvv: String) : Parcelable {
    fun toModel() = CardModel(id = id, cvv = cvv)
}
