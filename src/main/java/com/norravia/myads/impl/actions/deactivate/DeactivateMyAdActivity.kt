/*
 * Hosts the deactivation dialog: other screens start it with an ad id and an optional title, which
 * become the dialog argument and the action-bar subtitle. On a fresh start it shows the dialog and
 * listens for a result under a fixed request key; after recreation it only registers the listener
 * again. Receiving that result, or pressing Up, finishes the activity.
 */
package com.norravia.myads.impl.actions.deactivate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DeactivateMyAdActivity : Hilt_DeactivateMyAdActivity() {

    companion object {
        private const val INTENT_AD_ID = "ad_id"
        private const val INTENT_AD_TITLE = "ad_title"
        fun startActivity(context: Context, adId: String, adTitle: String?) {
            context.startActivity(
                Intent(context, DeactivateMyAdActivity::class.java).apply {
                    putExtra(INTENT_AD_ID, adId)
                    putExtra(INTENT_AD_TITLE, adTitle)
                }
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setTitle(com.norravia.ui.R.string.ad_details_deactivate_ad)
            // Without the ad id extra, nothing is shown and the listener is never registered.
            intent?.extras?.run {
                if (this.containsKey(INTENT_AD_ID)) {
                    val adId = this.getString(INTENT_AD_ID).orEmpty()
                    subtitle = getString(INTENT_AD_TITLE)
                    // After recreation, the fragment manager restores the dialog itself, so only
                    // the listener needs registering again.
                    if (savedInstanceState == null)
                        initFragment(adId)
                    else
                        registerResultListener()
                }
            }
        }
    }

    private fun initFragment(adId: String) {
        // Fragment transactions after onSaveInstanceState throw IllegalStateException, so this
        // returns early and also skips registering the listener.
        if (supportFragmentManager.isStateSaved)
            return
        val dialog = DeactivateAdDialogFragment.newInstance(adId)
        dialog.show(supportFragmentManager, DeactivateAdDialogFragment::class.simpleName)
        registerResultListener()
    }

    private fun registerResultListener() {
        supportFragmentManager.setFragmentResultListener(
            "security_dialog_request_key",
            this
        ) { requestKey, _ ->
            when (requestKey) {
                "security_dialog_request_key" -> {
                    finish()
                    supportFragmentManager.clearFragmentResultListener("security_dialog_request_key")
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) finish().let { true }
        else super.onOptionsItemSelected(item)
    }

}
