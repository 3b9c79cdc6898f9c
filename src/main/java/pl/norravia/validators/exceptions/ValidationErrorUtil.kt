/*
 * Turns a validation exception into a user-facing message by looking up its exact runtime class in
 * two tables of string resources. Classes in the general table get a fixed string. Classes in the
 * number table get a format string filled with the exception's length. A photo-count exception
 * instead gets a plural string that is chosen and filled by its length. Anything else, including
 * null, yields null.
 */
package pl.norravia.validators.exceptions

import android.content.Context
import com.norravia.ui.R
import pl.norravia.validators.exceptions.length.MaxLengthValidationException
import pl.norravia.validators.exceptions.length.MinLengthValidationException
import pl.norravia.validators.exceptions.misc.FutureDateValidatorException
import pl.norravia.validators.exceptions.misc.RequiredValidatorException
import pl.norravia.validators.exceptions.misc.UppercaseCheckValidatorException
import pl.norravia.validators.exceptions.pattern.disallow.DisallowMailPatternValidationException
import pl.norravia.validators.exceptions.pattern.disallow.DisallowWwwPatternValidationException
import pl.norravia.validators.exceptions.pattern.enforce.DisallowSpecialCharactersPatternValidationException
import pl.norravia.validators.exceptions.pattern.enforce.EnforceDigitsPatternValidationException
import pl.norravia.validators.exceptions.pattern.enforce.EnforceMailPatternValidationException
import pl.norravia.validators.exceptions.pattern.enforce.EnforcePhonePatternValidationException
import pl.norravia.validators.exceptions.pattern.enforce.EnforceSkypePatternValidationException
import pl.norravia.validators.exceptions.value.MaxValueValidationException
import pl.norravia.validators.exceptions.value.MinPhotosNumberValidationException
import pl.norravia.validators.exceptions.value.MinValueValidationException
import kotlin.jvm.JvmStatic
import kotlin.reflect.KClass

object ValidationErrorUtil {

    /**
     * Keys are compared by exact class, so a subclass of a listed exception does not match its
     * parent's entry.
     */
    private val generalValidations: Map<KClass<out ValidationException>, Int> = mapOf(
        Pair(RequiredValidatorException::class, R.string.validation_field_required),
        Pair(EnforceDigitsPatternValidationException::class,  R.string.validation_field_digits),
        Pair(DisallowMailPatternValidationException::class,  R.string.validation_disallow_email),
        Pair(DisallowWwwPatternValidationException::class,  R.string.validation_disallow_www),
        Pair(EnforceMailPatternValidationException::class,  R.string.validation_email_incorrect),
        Pair(DisallowSpecialCharactersPatternValidationException::class,  R.string.validation_person_person),
        Pair(EnforcePhonePatternValidationException::class,  R.string.validation_phone_phone),
        Pair(EnforceSkypePatternValidationException::class,  R.string.validation_skype_skype),
        Pair(UppercaseCheckValidatorException::class,  R.string.validation_caps_lock),
        Pair(FutureDateValidatorException::class,  R.string.validation_future_date)
    )

    /**
     * Each resource here is used as a format whose placeholder receives the exception's length.
     */
    private val numberValidations: Map<KClass<out NumberValidationException>, Int> = mapOf(
        Pair(MaxLengthValidationException::class, R.string.validation_max_length),
        Pair(MinLengthValidationException::class,  R.string.validation_min_length),
        Pair(MinValueValidationException::class,  R.string.validation_min_value),
        Pair(MaxValueValidationException::class,  R.string.validation_max_value),

        )

    @JvmStatic
    fun getErrorMessageBaseOnValidatorException(
        context: Context,
        exception: ValidationException?
    ): String? {
        var message: String? = null

        // Null input returns null without touching the context.
        if (exception == null){
            return message
        }

        // The two tables hold different classes, so at most one branch supplies the message; the
        // number branch also requires a NumberValidationException so that length can be read.
        if (generalValidations.containsKey(exception::class)){
            message = context.getString(generalValidations.getOrDefault(exception::class, R.string.error_default))
        } else if (exception is NumberValidationException && numberValidations.containsKey(exception::class)){
            // For example, MaxLengthValidationException(20) loads the max-length string and
            // formats it with 20, using the default locale.
            message = String.format(
                context.getString(numberValidations.getOrDefault(exception::class, R.string.error_default)), exception.length
            )
        }

        // This runs after the table lookup and overwrites any earlier message. getQuantityString
        // picks the plural form for the length, such as the form for 3, and String.format then
        // inserts 3 into it.
        if (exception is MinPhotosNumberValidationException){
            val resource = context.resources
            val defaultValue = exception.length
            val quantity = resource.getQuantityString(R.plurals.photos_validation_message, defaultValue)
            message = String.format(quantity, exception.length)
        }

        // The result stays null for exceptions that are in neither table and are not the photo
        // case, so callers must handle a missing message.
        return message
    }
}
