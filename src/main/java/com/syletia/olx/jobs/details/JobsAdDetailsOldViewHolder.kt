package com.syletia.olx.jobs.details

import android.view.View
import android.widget.TextView
import com.norravia.common.data.openapi.Ad
import pl.norravia.cee.R

/**
 * The job details row of a job ad: its job type and contract, which the tag row leaves out.
 */
class JobsAdDetailsOldViewHolder(root: View) {
    private val jobType: TextView = root.findViewById(R.id.job_type)
    private val jobContract: TextView = root.findViewById(R.id.job_contract)

    fun setJobDetails(ad: Ad) {
        showParam(jobType, ad, KEY_TYPE)
        showParam(jobContract, ad, KEY_CONTRACT)
    }

    private fun showParam(view: TextView, ad: Ad, key: String) {
        val param = ad.params.firstOrNull { it.key == key }
        view.text = param?.getValueParamFormatter(view.context)?.shortFormattedLabel.orEmpty()
        view.visibility = if (view.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private companion object {
        const val KEY_TYPE = "type"
        const val KEY_CONTRACT = "contract"
    }
}
