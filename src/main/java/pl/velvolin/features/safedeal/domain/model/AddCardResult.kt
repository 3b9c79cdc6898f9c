/*
 * Parcelable card-adding outcome: Success wraps the CardModel, Error is one payload-free
 * singleton.
 */
package pl.velvolin.features.safedeal.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class AddCardResult : Parcelable {
    @Parcelize
    data class Success(val card: CardModel) : AddCardResult()

    @Parcelize
    object Error : AddCardResult()
}
