/*
 * Defines a closed set of banner kinds, each carrying its own payload and made parcelable through
 * Parcelize. Every subclass passes visible = false to the base, and the flag remains mutable
 * afterwards.
 */
package com.norravia.myads.impl.list.banner

import android.os.Parcelable
import com.norravia.myads.impl.list.banner.vassuggester.VasSuggesterType
import kotlinx.parcelize.Parcelize

sealed class Banner(
    var visible: Boolean = true
) : Parcelable {

    @Parcelize
    class Reposting(
        val error: String
    ) : Banner(visible = false)

    @Parcelize
    class Extend(
        val daysToExpire: Int
    ) : Banner(visible = false)

    @Parcelize
    class Salary(
        val uplift: Int?
    ) : Banner(visible = false)

    @Parcelize
    class VasSuggester(
        val type: VasSuggesterType,
        val maxPercentage: Int
    ) : Banner(visible = false)
}
