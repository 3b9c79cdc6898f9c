/*
 * Counts the words in a posting description and picks a minimum-salary warning. The thresholds
 * checked depend on whether timeProvider.now() is still below SALARY_CHANGE_DATE.
 */
package pl.velvolin.helpers

import com.norravia.time.TimeProvider
import com.syletia.posting.ui.models.MinimalSalaryMessage
import javax.inject.Inject

class PostingUtils @Inject constructor(
    private val timeProvider: TimeProvider
) {

    fun getDescriptionCount(description: String): Int {
        // Every character that is not a letter or digit becomes a space, then the text is trimmed
        // and runs of whitespace are collapsed. For example, "a-b, c!" becomes "a b c", which
        // counts as 3, and text of only punctuation counts as 0.
        val descWithoutSegments = description
            .replace(Regex("[^\\p{L}\\p{N}]"), SPACE)
            .trim()
            .replace(Regex("\\s+"), SPACE)
        return if (descWithoutSegments.isEmpty()) {
            0
        } else {
            descWithoutSegments.split(SPACE).size
        }
    }

    fun getMinSalaryMessage(isHourly: Boolean, minSalary: Double): MinimalSalaryMessage? {
        // SALARY_CHANGE_DATE is compared directly with now(), so both must use the same time unit.
        val beforeChange = timeProvider.now() < SALARY_CHANGE_DATE
        return when {
            // The comparisons are strict, so a salary equal to a threshold gets no message. An
            // hourly 28.0 gives null before the change and HOURLY_SALARY_NEW after it.
            isHourly && beforeChange && minSalary < LAST_MIN_HOUR_SALARY ->
                MinimalSalaryMessage.HOURLY_SALARY

            isHourly && !beforeChange && minSalary < NEW_MIN_HOUR_SALARY ->
                MinimalSalaryMessage.HOURLY_SALARY_NEW

            !isHourly && beforeChange && minSalary < LAST_MIN_MONTHLY_SALARY_GROSS ->
                MinimalSalaryMessage.MONTHLY_SALARY

            !isHourly && !beforeChange && minSalary < NEW_MIN_MONTHLY_SALARY_GROSS ->
                MinimalSalaryMessage.MONTHLY_SALARY_NEW

            else -> null
        }
    }

    companion object {
        const val LAST_MIN_HOUR_SALARY = 27.7
        const val NEW_MIN_HOUR_SALARY = 28.1
        const val SALARY_CHANGE_DATE = 1719784800000L
        const val LAST_MIN_MONTHLY_SALARY_GROSS = 4242.0
        const val NEW_MIN_MONTHLY_SALARY_GROSS = 4300.0
        private const val SPACE = " "
    }
}
