package pl.velvolin.features.safedeal.ui.deliveryintro

import android.os.Bundle
import pl.velvolin.features.safedeal.ui.BaseActivity

/**
 * Base of the older delivery intro screens, whose layouts bring no toolbar: the screen's title
 * ([getScreenTitle]; 0 keeps the label of the manifest) goes on the action bar.
 */
abstract class BaseOldDeliveryIntroActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getScreenTitle().takeIf { it != 0 }?.let(::setTitle)
    }
}
