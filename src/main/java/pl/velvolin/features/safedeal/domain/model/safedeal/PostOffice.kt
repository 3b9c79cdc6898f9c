package pl.velvolin.features.safedeal.domain.model.safedeal

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A post office as chosen by the user. number orders the offices in the picker; offices restored
 * from a profile or a transaction have none (0).
 */
@Parcelize
data class PostOffice(
    val id: String,
    val address: String,
    val number: Int = 0,
) : Parcelable
