/*
 * Shows a user's ads, either as an ad list or as a shop page. On first creation it reads the
 * intent extras. A params map adds the list fragment at once. Otherwise a user id shows the
 * loading indicator, fetches the profile on the IO dispatcher and then picks the fragment to add.
 * On recreation nothing is added, so the fragment manager's restored fragments stay as they are.
 */
package pl.velvolin.app.userads.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.common.network.Result
import com.syletia.olx.shops.ShopFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.norravia.cee.R
import pl.velvolin.app.userads.domain.UserProfileUseCase
import pl.velvolin.app.userads.fragment.UserAdsListFragment
import pl.velvolin.data.openapi.UserProfile
import pl.velvolin.util.SharedActionProviderMemoryLeakHack

@AndroidEntryPoint
class UserAdsActivity : Hilt_UserAdsActivity() {
    private lateinit var loadIndicator: View
    private var userId: String? = null
    private var title: String? = null

    @Inject
    lateinit var userProfileUseCase: UserProfileUseCase

    // Yields null when the profile request does not succeed
    private suspend fun getUserProfile(userId: String): UserProfile? {
        val result = userProfileUseCase(userId)
        return if (result is Result.Success) result.data else null
    }

    private fun loadProperUserAdsListFragment(profile: UserProfile?) {
        // A profile with businessData set and isBusinessPage true opens the shop for
        // profile.userId. A null profile from a failed request, or a non-business profile, falls
        // back to the list built from the stored userId and title plus that profile.
        val fragment: Fragment =
            if (profile?.businessData != null && profile.isBusinessPage) {
                ShopFragment.newInstance(profile.userId)
            } else {
                UserAdsListFragment.newInstance(userId, title, profile)
            }
        loadIndicator.visibility = View.GONE
        // The coroutine can resume after the state was saved, and committing then would throw, so
        // in that case the fragment is not added.
        if (!supportFragmentManager.isStateSaved) {
            supportFragmentManager.beginTransaction().add(
                android.R.id.content,
                fragment,
                TAG_USER_ADS_FRAGMENT
            ).commit()
        }
    }

    @Inject
    lateinit var dispatchers: AppCoroutineDispatchers

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.loading_with_circle)
        loadIndicator = findViewById(R.id.loadIndicator)
        intent.extras?.let { extras ->
            if (savedInstanceState == null) {
                val userIdExtra = extras.getString(KEY_USER_ID)
                userId = userIdExtra
                val params = if (extras.containsKey(KEY_PARAMS))
                    // The safe cast gives null when the stored value is not a Map, and the code
                    // then falls through to the user id branch.
                    extras.getSerializable(KEY_PARAMS) as? Map<*, *>
                else null
                title = extras.getString(KEY_TITLE)
                if (params != null) {
                    val fragment = UserAdsListFragment.newInstance(params, title)
                    supportFragmentManager.beginTransaction().add(
                        android.R.id.content,
                        fragment,
                        TAG_USER_ADS_FRAGMENT
                    ).commit()
                } else if (userIdExtra != null) {
                    loadIndicator.visibility = View.VISIBLE
                    // lifecycleScope cancels this work when the activity is destroyed, so no
                    // fragment is added after that.
                    lifecycleScope.launch {
                        loadProperUserAdsListFragment(withContext(dispatchers.io) { getUserProfile(userIdExtra) })
                    }
                }
            }
        }
    }

    @Inject
    lateinit var sharedActionProviderMemoryLeakHack: SharedActionProviderMemoryLeakHack

    override fun onDestroy() {
        sharedActionProviderMemoryLeakHack.patch(this)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button closes this activity.
        if (item.itemId == android.R.id.home) {
            finish(); return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val KEY_USER_ID = "userId"
        const val KEY_PARAMS = "params"
        const val KEY_TITLE = "title"
        private const val TAG_USER_ADS_FRAGMENT = "tagUserAdsFragment"
    }
}
