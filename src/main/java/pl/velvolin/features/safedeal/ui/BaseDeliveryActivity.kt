package pl.velvolin.features.safedeal.ui

import androidx.annotation.StringRes

/** Base of the delivery form screens: each names the text of its address step (0 for none). */
abstract class BaseDeliveryActivity : BaseActivity() {

    @get:StringRes
    abstract val addressStepText: Int
}
