package com.norravia.cyrolia.impl.view.ui.interfaces

/** What the ad-compatibility presenter drives: the ad it loads for, and whether the widget shows. */
interface AdCompatibilityView {
    val adId: String

    fun makeHidden()

    fun makeVisible()
}
