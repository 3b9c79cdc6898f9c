/*
 * Screen for changing the phone number: start opens it with a bare intent, createFragment supplies
 * a new PhoneChangeFragment, and onCreate sets the window title from titleResId.
 */
package pl.velvolin.settings.profile.phone

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import pl.tablica.R

@AndroidEntryPoint
class ChangePhoneNumberActivity : Hilt_ChangePhoneNumberActivity() {


    companion object {
        internal fun start(context: Context) {
            context.startActivity(Intent(context, ChangePhoneNumberActivity::class.java))
        }
    }

    /**
     * This is not an override, so only this class's own onCreate uses it.
     */
    val titleResId: Int = R.string.settings_change_phone
    override fun createFragment(): Fragment {
        return PhoneChangeFragment.newInstance()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(titleResId)
    }
}
