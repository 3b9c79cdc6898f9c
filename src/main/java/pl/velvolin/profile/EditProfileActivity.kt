/*
 * Hosts the profile-editing fragment and reacts to its callbacks. When the profile loads, the name
 * and show-photo flag go into the injected UserNameProvider. Both loading and finishing set
 * RESULT_OK. The container's layout behaviour is set on every creation.
 */
package pl.velvolin.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.norravia.ui.common.ResizeScrollingViewBehavior
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.base.user.provider.UserNameProvider
import pl.velvolin.data.openapi.SimpleUserProfile

@AndroidEntryPoint
class EditProfileActivity :
    BaseActivity(), EditProfileFragment.EditProfileListener {

    @Inject
    lateinit var userNameProvider: UserNameProvider

    companion object {
        fun launch(context: Context) {
            // A caller using this entry point starts the activity without a request code, so it
            // does not receive the result set below.
            context.startActivity(Intent(context, EditProfileActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores it and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            val tr = supportFragmentManager.beginTransaction()
            tr.add(getFragmentContainer().id, EditProfileFragment())
            tr.commit()
        }
        (getFragmentContainer().layoutParams as CoordinatorLayout.LayoutParams)
            .setBehavior(ResizeScrollingViewBehavior(this))
    }

    override fun onProfileLoaded(data: SimpleUserProfile) {
        userNameProvider.setName(data.name)
        userNameProvider.setShowPhoto(data.showPhoto)
        setResult(Activity.RESULT_OK)
    }

    override fun onEditFinished() {
        setResult(Activity.RESULT_OK)
    }
}
