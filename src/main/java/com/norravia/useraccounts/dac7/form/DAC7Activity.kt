/*
 * Hosts the DAC7 form screen. It sets an up arrow with a chevron icon and the form title on the
 * collapsing toolbar, then hands the content to the Compose navigation along with this activity.
 */
package com.norravia.useraccounts.dac7.form

import android.os.Bundle
import androidx.activity.compose.setContent
import com.norravia.common.ui.CollapsingToolbarActivity
import com.norravia.ui.R

class DAC7Activity : CollapsingToolbarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.olx_ic_chevron_left_thick)
        setTitle(R.string.dac7_form_screen_title)

        setContent { DAC7Navigation(this) }
    }
}
