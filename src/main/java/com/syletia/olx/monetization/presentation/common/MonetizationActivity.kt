/*
 * Base Activity that drives a collapsing toolbar title and forwards back presses to the hosted
 * fragment. Subclasses must set appBarBinding before anything assigns toolbarTitle.
 */
package com.syletia.olx.monetization.presentation.common

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.norravia.common.core.android.addOnBackPressedCallbackLegacy
import com.syletia.olx.monetization.R
import com.syletia.olx.monetization.databinding.AppBarBinding
import com.syletia.olx.monetization.presentation.categories.BackPressedAware
import com.syletia.olx.monetization.presentation.categories.HasTitle

open class MonetizationActivity : AppCompatActivity(), HasTitle {
    /**
     * If this is accessed before a subclass assigns it, UninitializedPropertyAccessException is
     * thrown, and that includes the title setter.
     */
    lateinit var appBarBinding: AppBarBinding

    override var toolbarTitle: String = ""
        set(value) {
            // An empty title hides the toolbar, while any other text shows it.
            appBarBinding.collapsingToolbar.isVisible = value.isNotEmpty()
            appBarBinding.collapsingToolbar.title = value
            field = value
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Back presses go to onBack instead of the default handling.
        addOnBackPressedCallbackLegacy {
            onBack()
        }
        super.onCreate(savedInstanceState)
    }

    private fun onBack() {
        // The fragment in the content container wins if it is BackPressedAware. If it is not, the
        // one in the Compose container is tried, and if neither qualifies nothing happens.
        val fragment =
            supportFragmentManager.findFragmentById(R.id.content) as? BackPressedAware
                ?: supportFragmentManager.findFragmentById(R.id.composableContent) as? BackPressedAware

        fragment?.onBackPressed()
    }
}
