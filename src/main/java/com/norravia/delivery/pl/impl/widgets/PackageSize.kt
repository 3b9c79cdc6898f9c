/*
 * Four fixed package sizes; each pairs its dimensions with a matching "LxWxH cm" label and a
 * drawable icon.
 */
package com.norravia.delivery.pl.impl.widgets

import androidx.annotation.DrawableRes
import com.norravia.delivery.pl.impl.R

/**
 * S, M and XL differ only in length, while XXL is larger in all three.
 */
enum class PackageSize(val length: Int, val width: Int, val height: Int, val label: String, @DrawableRes val icon: Int) {
    S(8, 38, 64, "8x38x64 cm", R.drawable.ic_olx_box_sizes_s),
    M(19, 38, 64, "19x38x64 cm", R.drawable.ic_olx_box_sizes_m),
    XL(41, 38, 64, "41x38x64 cm", R.drawable.ic_olx_box_sizes_xl),
    XXL(60, 60, 70, "60x60x70 cm", R.drawable.ic_olx_box_sizes_xxl);
}
