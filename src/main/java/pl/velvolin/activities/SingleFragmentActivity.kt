/*
 * Hosts any fragment whose class arrives in the EXTRA_FRAGMENT extra, using a full-screen
 * FragmentContainerView built in code instead of a layout. On first creation the fragment manager
 * instantiates that class, with the intent's extras as its arguments. After recreation the
 * restored fragment is kept.
 */
package pl.velvolin.activities

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import dagger.hilt.android.AndroidEntryPoint
import pl.tablica.R

@AndroidEntryPoint
class SingleFragmentActivity : Hilt_SingleFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragmentContainer = FragmentContainerView(this).apply {
            // The same id is used by the add transaction below, so the fragment lands in this
            // container.
            id = R.id.container
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        setContentView(fragmentContainer)
        if (savedInstanceState == null) {
            val transaction = supportFragmentManager.beginTransaction()
            // A missing or non-Class extra fails at this cast; every extra, including the class
            // itself, becomes the fragment's arguments.
            transaction.add(R.id.container, intent.getSerializableExtra(EXTRA_FRAGMENT) as Class<Fragment>, intent.extras)
            transaction.commit()
        }
    }

    companion object {
        const val EXTRA_FRAGMENT = "fragment"
    }
}
