/*
 * A screen that hosts DeleteAccountFragment, titled with the delete-account string, and opened
 * through launch with a plain Intent.
 */
package pl.velvolin.settings.profile.delete

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import pl.tablica.R

@AndroidEntryPoint
class DeleteAccountActivity : Hilt_DeleteAccountActivity() {

    /**
     * The base class places the fragment returned here.
     */
    override fun createFragment(): Fragment {
        return DeleteAccountFragment.create()
    }

    fun getTitleRes(): Int {
        return R.string.settings_delete_account
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title is set after super.onCreate, so it is applied once the activity is created.
        setTitle(getTitleRes())
    }

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, DeleteAccountActivity::class.java))
        }
    }
}
