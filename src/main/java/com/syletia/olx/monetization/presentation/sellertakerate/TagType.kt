package com.syletia.olx.monetization.presentation.sellertakerate

import androidx.annotation.StringRes
import com.norravia.ui.R

/** The tag an activation option shows beside its title, with the text it reads. */
enum class TagType(@StringRes val label: Int) {
    NEW(R.string.multipay_activate_str_payment_tag_new),
    RECOMMENDED(R.string.multipay_activate_str_payment_tag_recommended)
}
