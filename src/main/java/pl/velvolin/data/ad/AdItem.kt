/*
 * Pairs an Ad with an optional AdItemMessage in a mutable Parcelable holder.
 */
package pl.velvolin.data.ad

import android.os.Parcelable
import com.norravia.common.data.openapi.Ad
import kotlinx.parcelize.Parcelize

@Parcelize
class AdItem(
        var ad: Ad,
        var message: AdItemMessage? = null
) : Parcelable
