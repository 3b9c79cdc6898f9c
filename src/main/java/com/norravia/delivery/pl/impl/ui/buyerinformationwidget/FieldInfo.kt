/*
 * Pairs a buyer field's kind and optional value with its label resource.
 */
package com.norravia.delivery.pl.impl.ui.buyerinformationwidget

import androidx.annotation.StringRes

data class FieldInfo(
    val type: FieldType,
    val value: String?,
    @StringRes
    val name: Int,
)
