package com.syletia.olx.monetization.presentation.promote.list

import androidx.annotation.StringRes
import com.syletia.olx.monetization.domain.model.Vases
import com.syletia.olx.monetization.presentation.promote.VasOptions

/** The promote list's rows: the ad's title, a section's title, a bundle, a single feature with its options. */
sealed class ListItem {
    data class TitleItem(val title: String) : ListItem()

    data class SectionTitleItem(@StringRes val title: Int) : ListItem()

    /** [isSelected] follows the view model's selection. */
    class BundleItem(val bundle: Vases.Product.Bundle, var isSelected: Boolean) : ListItem() {
        val product: Vases.Product get() = bundle
    }

    /** A feature's row: its options (e.g. durations) and whether one of them is selected. */
    class VasItem(val vas: VasOptions, var isSelected: Boolean) : ListItem() {
        val product: Vases.Product get() = vas.current
    }
}
