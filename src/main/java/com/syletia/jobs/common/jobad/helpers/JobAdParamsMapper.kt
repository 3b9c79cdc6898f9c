package com.syletia.jobs.common.jobad.helpers

import com.norravia.common.data.openapi.parameters.AdParam
import com.syletia.jobs.common.jobad.models.JobAdSalaryIncome
import com.syletia.jobs.common.jobad.models.JobAdSalaryPeriod
import java.text.DecimalFormat
import javax.inject.Inject

/**
 * Reads a job ad's parameters: the Ukrainian-friendly flag, contract and working-hours labels, the
 * salary (range, gross or net, period) and the labels of the ticked extras.
 */
class JobAdParamsMapper @Inject constructor() {

    fun isUaFlag(params: List<AdParam>): Boolean =
        params.any { it.key == AdParam.KEY_PARAM_UA_PEOPLE && it.isTicked() }

    fun getJobContractParamText(params: List<AdParam>): String? =
        params.firstOrNull { it.key in AdParam.JOB_CONTRACT_KEYS }?.label()

    fun getJobTypeParamText(params: List<AdParam>): String? =
        params.firstOrNull { it.key in AdParam.JOB_WORKING_HOURS_KEYS }?.label()

    /**
     * "from - to currency" (or only one bound); null when the ad has no salary, or it is to be
     * arranged.
     */
    fun getSalaryText(params: List<AdParam>): String? {
        val salary = params.salary() ?: return null
        if (salary[VALUE_ARRANGED] == true) return null
        val bounds = listOfNotNull(salary[VALUE_FROM].amount(), salary[VALUE_TO].amount()).distinct()
        if (bounds.isEmpty()) return null
        val currency = (salary[VALUE_CURRENCY] as? String)?.let { " $it" }.orEmpty()
        return bounds.joinToString(" - ") + currency
    }

    fun getSalaryIncome(params: List<AdParam>): JobAdSalaryIncome =
        when (params.salary()?.get(VALUE_GROSS)) {
            true -> JobAdSalaryIncome.GROSS
            false -> JobAdSalaryIncome.NET
            else -> JobAdSalaryIncome.UNKNOWN
        }

    fun getSalaryPeriod(params: List<AdParam>): JobAdSalaryPeriod =
        when ((params.salary()?.get(VALUE_TYPE) as? String)?.lowercase()) {
            "hourly" -> JobAdSalaryPeriod.HOUR
            "monthly" -> JobAdSalaryPeriod.MONTHLY
            else -> JobAdSalaryPeriod.UNKNOWN
        }

    /** The names of the ticked checkbox parameters (shift work, remote recruitment...); null when none. */
    fun getParamsTexts(params: List<AdParam>): List<String>? =
        params.filter { it.isCheckbox() && it.isTicked() }.mapNotNull { it.name }.takeIf { it.isNotEmpty() }

    private fun List<AdParam>.salary(): Map<String, Any?>? =
        firstOrNull { it.type == AdParam.TYPE_SALARY }?.value

    private fun AdParam.label(): String? = (value[VALUE_LABEL] as? String)?.takeIf { it.isNotEmpty() }

    private fun AdParam.isTicked(): Boolean = value[VALUE_KEY]?.toString() == "1"

    private fun Any?.amount(): String? = (this as? Number)?.let { DecimalFormat("#.##").format(it.toDouble()) }

    private companion object {
        const val VALUE_KEY = "key"
        const val VALUE_LABEL = "label"
        const val VALUE_FROM = "from"
        const val VALUE_TO = "to"
        const val VALUE_TYPE = "type"
        const val VALUE_CURRENCY = "currency"
        const val VALUE_ARRANGED = "arranged"
        const val VALUE_GROSS = "gross"
    }
}
