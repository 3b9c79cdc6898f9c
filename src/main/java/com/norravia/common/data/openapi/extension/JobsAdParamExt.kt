/*
 * Prepares job-ad parameters for display. Two filters drop contract and working-hour params, the
 * industry param, unlistable params and unchecked checkboxes, and the listing variant also drops
 * the ua_people and without_polish flags. changeParameterFormForNewListing then turns one param
 * into a display line: it uses a fixed string resource for certain keys, and otherwise fills
 * labelValueRes with a label and the short value.
 */
package com.norravia.common.data.openapi.extension

import android.content.Context
import com.norravia.common.data.openapi.parameters.AdParam
import com.norravia.ui.R

/**
 * Used for the ad page, so it keeps the ua_people and without_polish params that the listing
 * variant removes.
 */
fun List<AdParam>.filterParametersForJobsAd(context: Context): List<AdParam> {
    return filter { param ->
        param.key !in AdParam.JOB_CONTRACT_KEYS && param.key !in AdParam.JOB_WORKING_HOURS_KEYS
    }.filter {
        it.isJobParamListable(context)
    }.filter {
        it.key != JOB_PARAM_INDUSTRY
    }
}

fun List<AdParam>.filterParametersForJobsListing(context: Context): List<AdParam> {
    return filter { param ->
        param.key !in AdParam.JOB_CONTRACT_KEYS &&
                param.key !in AdParam.JOB_WORKING_HOURS_KEYS &&
                param.key != "ua_people" &&
                param.key != "without_polish"
    }.filter {
        it.isJobParamListable(context)
    }.filter {
        it.key != JOB_PARAM_INDUSTRY
    }
}

private fun AdParam.isJobParamListable(context: Context): Boolean {
    val valueParamFormatter = getValueParamFormatter(context)
    // A checkbox whose value is ZeroString is unchecked and hidden, while other params pass
    // whenever isListable is true.
    return isListable() && if (isCheckbox()) {
        valueParamFormatter.value != ZeroString
    } else {
        true
    }
}

fun AdParam.changeParameterFormForNewListing(context: Context, labelValueRes: Int): String {
    val valueParameterFormatter = getValueParamFormatter(context)
    // An experience param with a blank value skips this branch and falls through to the generic
    // branches below.
    return if (key == JOB_PARAM_EXPERIENCE && valueParameterFormatter.value.isNotBlank()) {
        // Only the exact value JOB_PARAM_EXPERIENCE_YES_VALUE reads as relevant experience, and
        // any other non-blank value is shown as no experience required.
        if (valueParameterFormatter.value == JOB_PARAM_EXPERIENCE_YES_VALUE) {
            context.getString(R.string.jobs_relevant_experience)
        } else {
            context.getString(R.string.jobs_no_experience_req)
        }
    } else if (key == JOB_PARAM_REMOTE_WORK) {
        // Shown as fixed text whatever the param's value is.
        context.getString(R.string.jobs_remote_allowed)
    } else if (key == JOB_PARAM_DRIVING_LICENSE) {
        // labelValueRes takes a label and a value, and here the label is the driving-licence
        // string instead of the param name.
        context.getString(
            labelValueRes,
            context.getString(R.string.cp_profile_driving_licence),
            valueParameterFormatter.shortFormattedLabel,
        )
    } else if (key == JOB_PARAM_EXPERIENCE_PT) {
        // For example, a value of "2-anos" contains "-anos", so the full label goes into the
        // years-of-experience text.
        if (valueParameterFormatter.value.contains(JOB_PARAM_EXPERIENCE_PT_VALUE)) {
            context.getString(R.string.jobs_years_of_experience, valueParameterFormatter.label)
        } else {
            context.getString(labelValueRes, name.orEmpty(), valueParameterFormatter.shortFormattedLabel)
        }
    } else if (isCheckbox().not()) {
        context.getString(labelValueRes, name.orEmpty(), valueParameterFormatter.shortFormattedLabel)
    } else {
        // Checkbox params show only their name, with no value.
        name.orEmpty()
    }
}

const val JOB_PARAM_INDUSTRY = "industry"
const val JOB_PARAM_DRIVING_LICENSE = "driving_license"
const val JOB_PARAM_EXPERIENCE = "experience"
const val JOB_PARAM_REMOTE_WORK = "remote_work_possibility"
const val JOB_PARAM_EXPERIENCE_YES_VALUE = "exp_yes"
const val JOB_PARAM_EXPERIENCE_PT = "experiencia_profissional"
const val JOB_PARAM_EXPERIENCE_PT_VALUE = "-anos"

const val ZeroString = "0"
