package pl.velvolin.settings

import android.os.Bundle
import d.k.c.v.Tracker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SettingsActivity : BaseActivity() {

    @Inject
    lateinit var tracker: Tracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // On recreation the fragment manager restores the fragment itself; adding it again would
        // duplicate it and count the view twice.
        if (savedInstanceState == null) {
            supportFragmentManager.n()
                .b(getFragmentContainer().id, SettingsFragment())
                .m()
            tracker.trackView("my_olx_settings")
        }
    }
}
