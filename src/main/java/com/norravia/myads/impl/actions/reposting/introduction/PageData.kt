/*
 * Holds the icon, title and description shown on one introduction page.
 */
package com.norravia.myads.impl.actions.reposting.introduction

import androidx.annotation.DrawableRes

data class PageData(
    @DrawableRes val icon: Int,
    val title: String,
    val description: String,
)
