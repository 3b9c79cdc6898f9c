/*
 * Hosts the shipping wizard fragment in a collapsing-toolbar screen and passes it an optional
 * title taken from the launching intent. The companion's start helpers build that intent, and only
 * startWithTitle adds the title extra, so otherwise the wizard receives null. The fragment is
 * added only on first creation; after recreation the fragment manager restores it.
 */
package pl.velvolin.delivery.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import com.norravia.common.ui.CollapsingToolbarActivity
import com.norravia.common.util.NavigateUtils
import com.norravia.ui.common.ResizeScrollingViewBehavior
import pl.tablica.R
import pl.velvolin.delivery.ShippingWizardFragment

class NewDeliveryCreatorActivity : CollapsingToolbarActivity() {

    private var deliveryTitle: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Null when launched through start or startForResult, which set no extra.
        deliveryTitle = intent.getStringExtra(DELIVERY_TITLE)

        setTitle(R.string.deliveries)

        // Skipping this on restore avoids stacking a second wizard over the one the fragment
        // manager already brought back.
        if (savedInstanceState == null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.content, ShippingWizardFragment.newInstance(deliveryTitle))
            transaction.commit()
        }

        val contentView = contentView
        // The cast assumes the content view sits directly in a CoordinatorLayout, because the
        // behavior is attached through its layout params.
        val layoutParams = contentView.layoutParams as CoordinatorLayout.LayoutParams
        layoutParams.behavior = ResizeScrollingViewBehavior(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Returning true marks the Up press as handled in both branches.
                if (!NavigateUtils.navigateUp(this)) {
                    finish()
                }
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {

        private const val DELIVERY_TITLE = "delivery_title"

        /**
         * Start delivery wizard without a title
         */
        fun start(context: Context) {
            context.startActivity(
                Intent(context, NewDeliveryCreatorActivity::class.java)
            )
        }

        fun startWithTitle(context: Context, title: String) {
            val intent = Intent(context, NewDeliveryCreatorActivity::class.java)
            intent.putExtra(DELIVERY_TITLE, title)
            context.startActivity(intent)
        }

        fun startForResult(fragment: Fragment, requestCode: Int) {
            fragment.startActivityForResult(
                Intent(fragment.lifecycleActivity, NewDeliveryCreatorActivity::class.java),
                requestCode
            )
        }
    }

}
