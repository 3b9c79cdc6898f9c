/*
 * Hosts a ShopFragment for one user id inside the window's content view. The companion's
 * startActivity stores the id in the intent extras under KEY_USER_ID. On first creation, onCreate
 * reads it back and adds the fragment, or finishes if the id is absent. The injected helper's
 * patch runs before the framework's own destroy, and the home menu item closes the screen.
 */
package pl.velvolin.app.userads.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.syletia.olx.shops.ShopFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.velvolin.util.SharedActionProviderMemoryLeakHack

@AndroidEntryPoint
class BusinessUserAdsActivity : Hilt_BusinessUserAdsActivity() {
    @Inject
    lateinit var sharedActionProviderMemoryLeakHack: SharedActionProviderMemoryLeakHack

    private fun loadFragment(userAdsFragment: Fragment) {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.add(android.R.id.content, userAdsFragment, TAG_BUSINESS_USER_ADS_FRAGMENT)
        fragmentTransaction.commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the added fragment itself, so adding it
        // again would stack a second copy under the same tag.
        if (savedInstanceState == null) {
            val intent = intent
            val extras = intent.extras
            val userId = extras?.getString(KEY_USER_ID)
            if (userId != null) {
                loadFragment(ShopFragment.newInstance(userId))
            } else {
                finish()
            }
        }
    }

    override fun onDestroy() {
        // patch receives the activity while it is still alive, before super.onDestroy() tears it
        // down.
        sharedActionProviderMemoryLeakHack.patch(this)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val TAG_BUSINESS_USER_ADS_FRAGMENT = "BusinessUserAdsFragment"
        private const val KEY_USER_ID = "userId"

        fun startActivity(context: Context, userId: String) {
            val intent = Intent(context, BusinessUserAdsActivity::class.java)
            intent.putExtra(KEY_USER_ID, userId)
            context.startActivity(intent)
        }
    }
}
