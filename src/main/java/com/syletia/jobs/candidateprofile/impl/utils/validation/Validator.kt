/*
 * Builds preset string validators for the candidate profile forms and turns a thrown validation
 * exception into a message the user can read. Each getter makes a new StringMultiValidator from
 * MultiValidatorHelper.Builder. It combines a required flag, length or value bounds from the
 * constants at the bottom and one pattern rule. Callers run the validator, catch the
 * ValidationException it throws, and pass that exception with a Context to
 * getErrorMessageBaseOnValidatorException to get the string resource.
 */
package com.syletia.jobs.candidateprofile.impl.utils.validation

import android.content.Context
import com.norravia.ui.R
import pl.norravia.validators.exceptions.NumberValidationException
import pl.norravia.validators.exceptions.ValidationException
import pl.norravia.validators.exceptions.length.MaxLengthValidationException
import pl.norravia.validators.exceptions.length.MinLengthValidationException
import pl.norravia.validators.exceptions.misc.RequiredValidatorException
import pl.norravia.validators.exceptions.pattern.enforce.DisallowSpecialCharactersPatternValidationException
import pl.norravia.validators.exceptions.pattern.enforce.EnforceDigitsPatternValidationException
import pl.norravia.validators.exceptions.pattern.enforce.EnforceMailPatternValidationException
import pl.norravia.validators.exceptions.pattern.enforce.EnforcePhonePatternValidationException
import pl.norravia.validators.exceptions.pattern.enforce.EnforceTextPatternValidationException
import pl.norravia.validators.exceptions.value.MaxValueValidationException
import pl.norravia.validators.exceptions.value.MinValueValidationException
import pl.norravia.validators.multi.MultiValidatorHelper
import pl.norravia.validators.multi.StringMultiValidator

object Validator {

  /**
   * Required free text of MIN_TEXT_LENGHT to MAX_TEXT_LENGHT characters, which is 2 to 50, with no
   * pattern rule.
   */
  fun getTextValidator(): StringMultiValidator = MultiValidatorHelper.Builder()
    .withRequired(true)
    .withMinLength(MIN_TEXT_LENGHT)
    .withMaxLength(MAX_TEXT_LENGHT)
    .build()

  /**
   * Has the same bounds and email rule as getEmailReqValidator, but the caller sets the required
   * flag. It defaults to false, so the field is optional unless true is passed.
   */
  @JvmStatic
  fun getEmailValidator(isRequired: Boolean = false): StringMultiValidator = MultiValidatorHelper.Builder()
    .withRequired(isRequired)
    .withMinLength(MIN_TEXT_LENGHT)
    .withMaxLength(MAX_TEXT_LENGHT)
    .withEnforceEmail()
    .build()

  @JvmStatic
  fun getEmailReqValidator(): StringMultiValidator = MultiValidatorHelper.Builder()
    .withRequired(true)
    .withMinLength(MIN_TEXT_LENGHT)
    .withMaxLength(MAX_TEXT_LENGHT)
    .withEnforceEmail()
    .build()

  /**
   * A required name field of 2 to 50 characters, plus the person pattern rule.
   */
  @JvmStatic
  fun getPersonValidator(): StringMultiValidator = MultiValidatorHelper.Builder()
    .withRequired(true)
    .withMinLength(MIN_TEXT_LENGHT)
    .withMaxLength(MAX_TEXT_LENGHT)
    .withEnforcePerson()
    .build()

  /**
   * Phone input must be 7 to 20 characters long. This variant is always required, while
   * getPhoneValidator takes the flag from the caller.
   */
  @JvmStatic
  fun getPhoneReqValidator(): StringMultiValidator = MultiValidatorHelper.Builder()
    .withRequired(true)
    .withMinLength(MIN_PHONE_LENGHT)
    .withMaxLength(MAX_PHONE_LENGHT)
    .withEnforcePhone()
    .build()

  @JvmStatic
  fun getPhoneValidator(isRequired: Boolean = false): StringMultiValidator = MultiValidatorHelper.Builder()
    .withRequired(isRequired)
    .withMinLength(MIN_PHONE_LENGHT)
    .withMaxLength(MAX_PHONE_LENGHT)
    .withEnforcePhone()
    .build()

  /**
   * There is only a lower bound, so any digit-only year at or above minYear passes.
   */
  fun getYearValidator(minYear: Int): StringMultiValidator = MultiValidatorHelper.Builder()
    .withRequired(true)
    .withMin(minYear)
    .withDigits()
    .build()

  /**
   * Accepts digit-only values from 1 to 1_000_000.
   */
  fun getSalaryValidator(): StringMultiValidator = MultiValidatorHelper.Builder()
    .withRequired(true)
    .withMin(MIN_SALARY_VALUE)
    .withMax(MAX_SALARY_VALUE)
    .withDigits()
    .build()

  /**
   * Returns null for a null exception or for any type that is not listed. The first matching
   * branch wins, so the order of the is checks decides which message a subclass gets.
   */
  fun getErrorMessageBaseOnValidatorException(context: Context, exception: ValidationException?): String? {

    return when (exception) {
      is RequiredValidatorException -> context.getString(R.string.validation_field_required)
      is NumberValidationException -> {
        // The length carried by the exception is formatted into the length messages. For example,
        // a length of 50 fills validation_max_length with 50.
        val length = exception.length
        when (exception) {
          is MinValueValidationException -> context.getString(R.string.cp_error_salary_min)
          is MaxValueValidationException -> context.getString(R.string.cp_error_more_than_milion)
          is MaxLengthValidationException -> String.format(context.getString(R.string.validation_max_length), length)
          is MinLengthValidationException -> String.format(context.getString(R.string.cp_min_char_validation_text), length)
          else -> null
        }
      }
      is EnforceDigitsPatternValidationException -> context.getString(R.string.cp_salary_validation_error)
      is EnforceMailPatternValidationException -> context.getString(R.string.validation_email_incorrect)
      is DisallowSpecialCharactersPatternValidationException -> context.getString(R.string.validation_person_person)
      is EnforceTextPatternValidationException -> context.getString(R.string.validation_person_person)
      is EnforcePhonePatternValidationException -> context.getString(R.string.validation_phone_phone)
      else -> null
    }
  }

  /**
   * Every builder above shares these bounds, so changing one changes each validator that uses it.
   */
  const val MAX_TEXT_LENGHT = 50
  const val MIN_TEXT_LENGHT = 2
  const val MAX_PHONE_LENGHT = 20
  const val MIN_PHONE_LENGHT = 7
  const val MIN_SALARY_VALUE = 1
  const val MAX_SALARY_VALUE = 1_000_000
}
