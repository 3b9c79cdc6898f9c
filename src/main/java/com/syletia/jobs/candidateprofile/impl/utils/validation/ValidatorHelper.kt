/*
 * Extension functions that check profile form inputs and show the result on a TextInputLayout. The
 * spinner and date checks first clear error, set it when a rule fails, and return error == null.
 * Text fields run a StringMultiValidator from Validator. Their message comes from a custom
 * resource or from Validator.getErrorMessageBaseOnValidatorException. Spinners fail when the
 * cp_profile_choose placeholder is selected, and dates are compared by month and year.
 */
package com.syletia.jobs.candidateprofile.impl.utils.validation

import android.content.Context
import android.widget.Spinner
import androidx.annotation.StringRes
import com.google.android.material.textfield.TextInputLayout
import com.norravia.ui.R
import com.syletia.jobs.candidateprofile.impl.fragment.ProfilePageFragment
import com.syletia.jobs.candidateprofile.impl.profile.domain.models.Languages
import com.syletia.jobs.candidateprofile.impl.utils.CPDateUtils
import com.syletia.jobs.candidateprofile.impl.utils.ViewsUtils
import java.util.Calendar
import pl.norravia.validators.exceptions.ValidationException
import pl.norravia.validators.multi.StringMultiValidator

/**
 * If the placeholder is selected, a blank firstSpinnerYear picks the start-year message and a
 * non-blank one picks the end-year message. Otherwise the selected year must not be below
 * firstSpinnerYear. For example, "2015" against "2012" gives 2015 > 2012 and sets the error. Both
 * strings must parse as Int.
 */
fun TextInputLayout.validateEducationYearSpinner(spinner: Spinner, firstSpinnerYear: String = ""): Boolean {

  val selectedValue = spinner.selectedItem
  error = null
  if (selectedValue is String && selectedValue == resources.getString(R.string.cp_profile_choose)) {
    error = when {
      firstSpinnerYear.isBlank() -> resources.getString(R.string.cp_profile_education_wrong_start_year)
      else -> resources.getString(R.string.cp_profile_education_wrong_end_year)
    }
  }
  else if(selectedValue is String && firstSpinnerYear.isNotBlank()){
      error = if (firstSpinnerYear.toInt() > selectedValue.toInt()) {
        resources.getString(R.string.date_of_start_earlier_that_end)
      } else {
        null
      }
  }

  return error == null
}

fun TextInputLayout.validateSpinner(spinner: Spinner, @StringRes errorRes: Int): Boolean {

  val selectedValue = spinner.selectedItem
  error = null
  if (selectedValue is String && selectedValue == resources.getString(R.string.cp_profile_choose)) {
    error = resources.getString(errorRes)
  }

  return error == null
}

/**
 * A first-row selection skips the check. Any other selection is mapped to Languages and rejected
 * if languageList already holds an entry with the same rawValue.
 */
fun TextInputLayout.validateLanguage(context: Context, spinner: Spinner, languageList: List<ProfilePageFragment.Language>, @StringRes errorRes: Int): Boolean {

  error = null
  val languageText: String? = if (ViewsUtils.checkIsFirstRowText(spinner)) {
    null
  } else {
    spinner.selectedItem?.toString()
  }

  languageText?.let { text ->
    val language = Languages.withCandidateProfileValue(context, text)
    var isSameLanguageAlreadyAdd = languageList.any { it.language.rawValue == language.rawValue }
    if(isSameLanguageAlreadyAdd) {
      error = resources.getString(errorRes)
    }
  }

  return error == null
}

fun TextInputLayout.validateMonthAndYear(month: Int, year: String): Boolean {

  error = null
  val yearsInt = year.toInt()
  // Only the current year is checked, and month is reduced by one before it is compared with
  // CPDateUtils.currentMonth.
  if (yearsInt == CPDateUtils.currentYear && month -1> CPDateUtils.currentMonth) {
    error = resources.getString(R.string.cp_profile_experience_error_future_month)
  }
  return error == null
}

fun TextInputLayout.validateStartAndEndMonthAndYear(startMonth: Int, startYear: String, endMonth: Int, endYear: String): Boolean {

  error = null
  // Calendar months are zero-based, hence the minus one. Both calendars start from the current
  // time, so only month and year differ. For example, a start of 3/2020 and an end of 1/2020 put
  // March after January and set the error.
  val calendarFrom = Calendar.getInstance()
  calendarFrom.set(Calendar.MONTH, startMonth - 1)
  calendarFrom.set(Calendar.YEAR, startYear.toInt())
  val calendarTo = Calendar.getInstance()
  calendarTo.set(Calendar.MONTH, endMonth - 1)
  calendarTo.set(Calendar.YEAR, endYear.toInt())

  if (calendarFrom.timeInMillis > calendarTo.timeInMillis) {
    error = resources.getString(R.string.date_of_start_earlier_that_end)
  }

  return error == null
}

/**
 * A customError of -1 means there is no custom resource. When showError is false, a failure keeps
 * the current error, but a success still clears it.
 */
fun TextInputLayout.validate(validator: StringMultiValidator, @StringRes customError: Int = -1, showError: Boolean = true): Boolean = try {
  validator.validate(editText?.text.toString())
  error = null
  true
} catch (ex: ValidationException) {
  if (showError) {
    error = if (customError != -1) resources.getString(customError) else Validator.getErrorMessageBaseOnValidatorException(context, ex)
  }
  false
}

fun TextInputLayout.validateSalary(validator: StringMultiValidator, @StringRes customError: Int = -1, showError: Boolean = true): Boolean = try {
  // Dots become commas before validating, so "1500.50" is checked as "1500,50".
  validator.validate(editText?.text.toString().replace(".", ","))
  error = null
  true
} catch (ex: ValidationException) {
  if (showError) {
    error = if (customError != -1) resources.getString(customError) else Validator.getErrorMessageBaseOnValidatorException(context, ex)
  }
  false
}

/**
 * Runs the same check with no effect on any view and returns whether validate threw.
 */
fun StringMultiValidator.validateString(validatingString: String): Boolean = try {
  validate(validatingString)
  true
} catch (ex: ValidationException) {
  false
}
