/*
 * Shows the result screen after a delivery is posted. start launches it for a result, with a
 * summary model and a post result as extras, and onCreate reads both back to build the result
 * fragment. The action bar hides its title and shows the Up arrow.
 */
package com.norravia.delivery.bg.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.norravia.delivery.bg.data.adding.DeliveryPostResult
import com.norravia.delivery.bg.model.DeliverySummaryModel
import com.norravia.delivery.core.ui.DoneDeliveryFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DoneDeliveryActivity: Hilt_DoneDeliveryActivity() {

    fun createResultFragment(): Fragment {
        // Both extras are required, and a missing one throws IllegalArgumentException.
        val summaryArg: DeliverySummaryModel = requireNotNull(intent.getParcelableExtra(ARG_SUMMARY))
        val postResultArg: DeliveryPostResult = requireNotNull(intent.getParcelableExtra(ARG_POST_RESULT))
        return DoneDeliveryFragment.create(summaryArg, postResultArg)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
        }

        // Unlike the other delivery screens, this runs on every creation, including recreation, so
        // a restored fragment is replaced by a fresh one in the window's root content view.
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, createResultFragment())
            .commit()
    }

    companion object {
        fun start(fragment: Fragment, model: DeliverySummaryModel, postResult: DeliveryPostResult, requestCode: Int) {
            val intent = Intent(fragment.lifecycleActivity, DoneDeliveryActivity::class.java)
            intent.putExtra(ARG_SUMMARY, model)
            intent.putExtra(ARG_POST_RESULT, postResult)
            // The result comes back to the calling fragment's onActivityResult with the given
            // request code.
            fragment.startActivityForResult(intent, requestCode)
        }
    }
}

private const val ARG_SUMMARY = "summary_model"
private const val ARG_POST_RESULT = "post_result"
