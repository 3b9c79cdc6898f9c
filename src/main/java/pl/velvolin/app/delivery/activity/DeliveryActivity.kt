/*
 * Shows a list fragment under the deliveries title and gives the content frame a scrolling
 * behaviour inside its CoordinatorLayout.
 */
package pl.velvolin.app.delivery.activity

import android.os.Bundle
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import com.norravia.ui.common.ResizeScrollingViewBehavior
import dagger.hilt.android.AndroidEntryPoint
import pl.tablica.R
import pl.velvolin.fragments.lists.ListFragmentFactory

@AndroidEntryPoint
class DeliveryActivity : Hilt_DeliveryActivity() {

  private fun createListFragment(): Fragment {
    return ListFragmentFactory.create()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setTitle(R.string.deliveries)

    // After recreation, the fragment manager restores the fragment itself, so adding it again
    // would create a duplicate.
    if (savedInstanceState == null) {
      val transaction = supportFragmentManager.beginTransaction()
      transaction.replace(R.id.content, createListFragment())
      transaction.commit()
    }

    // Assumes the content frame sits directly inside a CoordinatorLayout; any other parent makes this
    // cast throw.
    val params = contentView.layoutParams as CoordinatorLayout.LayoutParams
    // This runs on every onCreate, because layout params are not restored with saved state.
    params.behavior = ResizeScrollingViewBehavior(this)
  }
}
