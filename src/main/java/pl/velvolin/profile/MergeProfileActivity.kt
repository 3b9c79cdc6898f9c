/*
 * Hosts MergeProfileFragment and reports the outcome to the caller through the activity result. A
 * merged profile is saved to userNameProvider and the activity finishes with RESULT_OK, while
 * going back finishes with RESULT_CANCELED. The layout is set in onCreate, and contentLayoutId
 * returns 0.
 */
package pl.velvolin.profile

import android.app.Activity
import android.os.Bundle
import androidx.annotation.LayoutRes
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.tablica.R
import pl.velvolin.data.openapi.UserProfile
import pl.velvolin.fragments.myaccount.MergeProfileFragment
import platform.android.app.util.KeyboardHelper
import pl.velvolin.helpers.managers.UserNameProvider

@AndroidEntryPoint
class MergeProfileActivity : Hilt_MergeProfileActivity(), MergeProfileFragment.Listener {

    @Inject
    lateinit var userNameProvider: UserNameProvider

    override val contentLayoutId: Int
        @LayoutRes
        get() = 0

    override fun createFragment(): MergeProfileFragment {
        return MergeProfileFragment()
    }

    override fun onProfileMerged(userProfile: UserProfile) {
        userNameProvider.save(userProfile)
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED)
        KeyboardHelper.hideKeyboard(this)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_merge_profile)
        KeyboardHelper.setLoading(findViewById(R.id.loadIndicator))
    }

    override fun onResume() {
        super.onResume()
        // When returning to the foreground with a pending update already stored and a social
        // account type present, the merge is treated as done and the activity finishes with
        // RESULT_OK.
        if (userNameProvider.hasPendingUpdate() && userNameProvider.socialAccountType != null) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
