package com.syletia.olx.monetization.presentation.categories

/**
 * A screen whose toolbar shows the title that its fragments set (through TitleDelegate).
 */
interface HasTitle {
    var toolbarTitle: String
}
