/*
 * Screen for changing contact data: it gives BaseProfileActivity a title string resource and a new
 * PersonalDataFragment as content through its overrides, and start opens it with an intent that
 * carries no extras.
 */
package pl.velvolin.settings.profile.personal

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import pl.tablica.R

@AndroidEntryPoint
class PersonalProfileActivity : BaseProfileActivity() {

    companion object {
        internal fun start(context: Context) {
            context.startActivity(Intent(context, PersonalProfileActivity::class.java))
        }
    }
    override val titleResId: Int = R.string.settings_change_contact_data

    override fun createContentFragment(): Fragment {
        return PersonalDataFragment.newInstance()
    }
}
