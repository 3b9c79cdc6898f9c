package pl.velvolin.settings.profile.phone

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import pl.tablica.R

/**
 * Hosts the phone change form inside the shared profile activity frame.
 */
@AndroidEntryPoint
class ChangePhoneNumberActivity : BaseProfileActivity() {


    companion object {
        /**
         * Internal so only this module opens the screen directly.
         */
        internal fun start(context: Context) {
            context.startActivity(Intent(context, ChangePhoneNumberActivity::class.java))
        }
    }

    override val titleResId: Int = R.string.settings_change_phone
    override fun createContentFragment(): Fragment {
        return PhoneChangeFragment.newInstance()
    }
}
