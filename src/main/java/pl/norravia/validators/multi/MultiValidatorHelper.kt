/*
 * Collects validation options through a fluent builder and turns them into one
 * StringMultiValidator. Each with-call only records a flag or limit and returns the same builder,
 * so calls chain in any order and nothing is validated until build(). build() adds the required
 * check, then, if any content rule was set, a nested OkIfEmptyStringMultiValidator holding those
 * rules so an empty value skips them, and then the future-date check. The fromMap extension maps a
 * string-keyed options map onto the same builder calls.
 */
package pl.norravia.validators.multi

import pl.norravia.validators.misc.CurrentDateProviderImpl
import pl.norravia.validators.misc.FutureDateStringValidator
import pl.norravia.validators.misc.RequiredStringValidator
import pl.norravia.validators.misc.UppercaseCheckStringValidator
import pl.norravia.validators.number.length.MaxLengthStringValidator
import pl.norravia.validators.number.length.MinLengthStringValidator
import pl.norravia.validators.number.value.MaxValueStringValidator
import pl.norravia.validators.number.value.MinPhotosNumberValidator
import pl.norravia.validators.number.value.MinValueStringValidator
import pl.norravia.validators.pattern.disallow.DisallowEmailPatternStringValidator
import pl.norravia.validators.pattern.disallow.DisallowSpecialCharsPatternStringValidator
import pl.norravia.validators.pattern.disallow.DisallowWwwPatternStringValidator
import pl.norravia.validators.pattern.enforce.EnforceDigitsOnlyPatternStringValidator
import pl.norravia.validators.pattern.enforce.EnforceDigitsPatternStringValidator
import pl.norravia.validators.pattern.enforce.EnforceEmailPatternStringValidator
import pl.norravia.validators.pattern.enforce.EnforcePhonePatternStringValidator
import pl.norravia.validators.pattern.enforce.EnforceTextPatternStringValidator

class MultiValidatorHelper {
    class Builder {
        private var mRequired = false
        /**
         * Set by every option except withRequired and withFutureDate; it decides whether build()
         * creates the empty-tolerant nested validator.
         */
        private var mInternalNeeded = false

        // number validators
        private var mMinCharactersLength: Int? = null
        private var mMaxCharactersLength: Int? = null
        /**
         * These nullable limits stay null until their with-call runs; build() adds a validator
         * only for the non-null ones, and a repeated call overwrites the earlier value.
         */
        private var mMinNumberValue: Int? = null
        private var mMaxNumberValue: Int? = null
        private var mMinPhotosNumber: Int? = null

        // pattern validators
        private var mEnforceEmail = false
        private var mDisallowEmail = false
        private var mDisallowWww = false
        private var mUppercaseCheck = false
        /**
         * build() turns this flag into DisallowSpecialCharsPatternStringValidator.
         */
        private var mEnforcePerson = false
        private var mEnforcePhone = false
        private var mDigitOnly = false
        /**
         * mDigitOnly and mDigit select two different validators; withDigitsOnly sets the first and
         * withDigits the second, and both may be on together.
         */
        private var mDigit = false
        private var mText = false

        // date validators
        private var mFutureDate = false
        /**
         * Passing false after an earlier true drops the required check from the next build().
         */
        fun withRequired(isRequired: Boolean): Builder {
            mRequired = isRequired
            return this
        }

        fun withMinLength(minLength: Int): Builder {
            mMinCharactersLength = minLength
            mInternalNeeded = true
            return this
        }

        fun withMaxLength(maxLength: Int): Builder {
            mMaxCharactersLength = maxLength
            mInternalNeeded = true
            return this
        }

        fun withMin(minValue: Int): Builder {
            mMinNumberValue = minValue
            mInternalNeeded = true
            return this
        }

        fun withMax(maxValue: Int): Builder {
            mMaxNumberValue = maxValue
            mInternalNeeded = true
            return this
        }

        fun withEnforceEmail(): Builder {
            mEnforceEmail = true
            mInternalNeeded = true
            return this
        }

        fun withDisallowEmail(): Builder {
            mInternalNeeded = true
            mDisallowEmail = true
            return this
        }

        fun withDisallowWww(): Builder {
            mInternalNeeded = true
            mDisallowWww = true
            return this
        }

        fun withUppercaseCheck(): Builder {
            mUppercaseCheck = true
            mInternalNeeded = true
            return this
        }

        fun withEnforcePerson(): Builder {
            mEnforcePerson = true
            mInternalNeeded = true
            return this
        }

        fun withDigits(): Builder {
            mDigit = true
            mInternalNeeded = true
            return this
        }

        fun withText(): Builder {
            mText = true
            mInternalNeeded = true
            return this
        }

        fun withDigitsOnly(): Builder {
            mDigitOnly = true
            mInternalNeeded = true
            return this
        }

        fun withEnforcePhone(): Builder {
            mInternalNeeded = true
            mEnforcePhone = true
            return this
        }

        /**
         * Leaves mInternalNeeded alone, so the date check sits outside the empty-tolerant wrapper
         * and an empty value fails to parse and is rejected.
         */
        fun withFutureDate(): Builder {
            mFutureDate = true
            return this
        }

        fun withMinPhotosNumber(photosNumber: Int): Builder {
            mMinPhotosNumber = photosNumber
            mInternalNeeded = true
            return this
        }

        /**
         * Each call creates new validator objects from the current settings, so one builder can be
         * built more than once.
         */
        fun build(): StringMultiValidator {
            val stringMultiValidator = StringMultiValidator()

            // Added straight to the outer validator, so it is the check that rejects an empty
            // value.
            if (mRequired) {
                stringMultiValidator.addValidator(RequiredStringValidator())
            }
            // Content rules go into a nested validator that returns without checking anything when
            // the value is empty, so an optional empty field passes them all.
            if (mInternalNeeded) {
                val okIfEmpty: MultiValidator<String> = OkIfEmptyStringMultiValidator()
                if (mMinCharactersLength != null) {
                    okIfEmpty.addValidator(MinLengthStringValidator(mMinCharactersLength!!))
                }
                if (mMaxCharactersLength != null) {
                    okIfEmpty.addValidator(MaxLengthStringValidator(mMaxCharactersLength!!))
                }
                if (mMinNumberValue != null) {
                    okIfEmpty.addValidator(MinValueStringValidator(mMinNumberValue!!))
                }
                if (mMaxNumberValue != null) {
                    okIfEmpty.addValidator(MaxValueStringValidator(mMaxNumberValue!!))
                }
                if (mEnforceEmail) {
                    okIfEmpty.addValidator(EnforceEmailPatternStringValidator())
                }
                if (mDisallowEmail) {
                    okIfEmpty.addValidator(DisallowEmailPatternStringValidator())
                }
                if (mUppercaseCheck) {
                    okIfEmpty.addValidator(UppercaseCheckStringValidator())
                }
                if (mEnforcePerson) {
                    okIfEmpty.addValidator(DisallowSpecialCharsPatternStringValidator())
                }
                if (mDisallowWww) {
                    okIfEmpty.addValidator(DisallowWwwPatternStringValidator())
                }
                if (mEnforcePhone) {
                    okIfEmpty.addValidator(EnforcePhonePatternStringValidator())
                }
                if (mDigit) {
                    okIfEmpty.addValidator(EnforceDigitsPatternStringValidator())
                }
                if (mDigitOnly) {
                    okIfEmpty.addValidator(EnforceDigitsOnlyPatternStringValidator())
                }
                if (mText) {
                    okIfEmpty.addValidator(EnforceTextPatternStringValidator())
                }
                if (mMinPhotosNumber != null) {
                    okIfEmpty.addValidator(MinPhotosNumberValidator(mMinPhotosNumber!!))
                }
                // The whole nested group becomes a single entry of the outer validator, added
                // after the required check.
                stringMultiValidator.addValidator(okIfEmpty)
            }
            if (mFutureDate) {
                stringMultiValidator.addValidator(
                    FutureDateStringValidator(
                        CurrentDateProviderImpl()
                    )
                )
            }
            return stringMultiValidator
        }
    }
}

/**
 * Adds the rules of a parameter's validators map (the posting API's `digits`, `number`, `min`, `max`; a flag counts when
 * it is "true" or "1"); "required" is left to the caller, and other keys are ignored.
 */
fun MultiValidatorHelper.Builder.fromMap(validators: Map<String, String>): MultiValidatorHelper.Builder {
    // A missing key gives null, which equals neither string, so the flag is off; "TRUE" or "yes"
    // are off too because the comparison is exact.
    val isOn = { key: String -> validators[key].let { it == "true" || it == "1" } }
    // "digits" maps to withDigitsOnly and "number" to withDigits, not the other way round.
    if (isOn("digits")) withDigitsOnly()
    if (isOn("number")) withDigits()
    // A value that does not parse as Int, such as "5.5" or "abc", is skipped without an error and
    // sets no limit.
    validators["min"]?.toIntOrNull()?.let { withMin(it) }
    validators["max"]?.toIntOrNull()?.let { withMax(it) }
    // Returns the same builder so more options or build() can follow.
    return this
}
