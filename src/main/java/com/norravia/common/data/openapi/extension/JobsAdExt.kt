/*
 * Extension functions that read job-ad fields from an Ad's params by taking the first matching
 * param and turning it into a display label with getValueParamFormatter. getSalary stores its
 * result in salaryLabel, so later calls reuse it. The contract and working-hours lookups both
 * check countryCode "bg", so a param keyed "type" counts as the contract there and never as the
 * working hours.
 */
package com.norravia.common.data.openapi.extension

import android.content.Context
import com.norravia.common.data.openapi.Ad
import com.norravia.common.data.openapi.parameters.AdParam

const val EmptyString = ""

fun Ad?.getSalary(context: Context): String? {
    return if (this != null) {
        // A null result is stored too, so the search runs again on the next call.
        this.salaryLabel = this.salaryLabel ?: this.params.firstOrNull {
            it.type == "salary" || it.key == "salario"
        }?.getValueParamFormatter(context)?.label
        this.salaryLabel
    } else {
        null
    }
}

fun Ad.getSalaryText(context: Context): String {
    // When no formatted salary exists, the result is an empty string rather than a suffix on its
    // own.
    return getFormattedSalary(context)?.let { "$it ${getSalaryArranged(context)}" } ?: ""
}

val Ad.locationText: String
    get() {
        val cityName = location.city?.name ?: EmptyString
        val regionName = location.region?.name ?: EmptyString
        val districtText = location.district?.name?.let { ", $it" } ?: EmptyString
        // A city takes precedence and the region is used only when the city is empty, e.g. region
        // "North", no city, district "Old Town" gives "North, Old Town".
        return (if (regionName.isNotEmpty() && cityName.isEmpty()) regionName else cityName) + districtText
    }

fun Ad?.isUaFlag(context: Context): Boolean {
    return this?.params?.firstOrNull {
        it.type == "checkbox" &&
                (it.key == "ua_people" || it.key == "without_polish")
    }?.getValueParamFormatter(context)?.label.takeIf {
        // A label of ZeroString means an unchecked box, so only a non-empty label other than "0"
        // yields true.
        it != ZeroString
    }.isNullOrEmpty().not()
}

fun Ad?.isUaHelp(context: Context): Boolean {
    return this?.params?.firstOrNull {
        it.type == "checkbox" && it.key == "ua_people"
    }?.getValueParamFormatter(context)?.label.isNullOrEmpty().not()
}

fun Ad?.getJobsContract(context: Context, countryCode: String): String? {
    return this?.params?.find {
        // In "bg", a param keyed "type" is read as the contract, and getJobsType excludes that
        // same param.
        it.type == "agreement" ||
                it.key in AdParam.JOB_CONTRACT_KEYS ||
                it.key == "type" && countryCode == "bg"
    }?.getValueParamFormatter(context)?.label
}

fun Ad?.hasJobsType(context: Context, countryCode: String): Boolean {
    return getJobsType(context, countryCode).isNullOrEmpty().not()
}

fun Ad?.getJobsType(context: Context, countryCode: String): String? {
    return this?.params?.find {
        (it.type == "type" || it.key in AdParam.JOB_WORKING_HOURS_KEYS) && !(it.key == "type" && countryCode == "bg")
    }?.getValueParamFormatter(context)?.label
}
