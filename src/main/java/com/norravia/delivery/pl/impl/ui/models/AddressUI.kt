package com.norravia.delivery.pl.impl.ui.models

import androidx.databinding.ObservableArrayMap
import androidx.databinding.ObservableField
import com.norravia.delivery.pl.impl.domain.models.Address
import com.norravia.delivery.pl.impl.domain.models.BillingAddress
import com.norravia.delivery.pl.impl.domain.models.kyc.PayUKycData
import com.norravia.delivery.pl.impl.domain.models.v3.InvoiceType
import com.norravia.delivery.pl.impl.domain.models.v3.OfferV3
import com.norravia.delivery.pl.validation.Rule
import com.norravia.delivery.pl.validation.Rule.EmailRule
import com.norravia.delivery.pl.validation.Rule.IBANStrictRule
import com.norravia.delivery.pl.validation.Rule.MaxLengthRule
import com.norravia.delivery.pl.validation.Rule.NipRule
import com.norravia.delivery.pl.validation.Rule.NotEmptyRule
import com.norravia.delivery.pl.validation.Rule.PhoneFormatRule
import com.norravia.delivery.pl.validation.Rule.ZipFormatRule
import com.norravia.delivery.pl.validation.Validator
import java.util.Locale

private const val PHONE_PREFIX = "+48"

/**
 * Every null field becomes an empty string, so the domain Address never holds nulls; an empty form
 * yields "+48" as the phone.
 */
fun AddressUI.toDomain(): Address{
    return Address(
        city = city.get() ?: "",
        email = email.get() ?: "",
        firstName = firstName.get() ?: "",
        lastName = lastName.get() ?: "",
        phoneNumber = PHONE_PREFIX + (phoneNumber.get() ?: ""),
        postCode = postCode.get() ?: "",
        companyName = companyName.get() ?: "",
        streetName = streetName.get() ?: "",
        streetNumber = streetNumber.get() ?: "",
        apartmentNumber = apartmentNumber.get() ?: ""
    )
}
fun AddressUI.getPrivateBillingAddress() =
    BillingAddress(
        id = null,
        companyName = null,
        vatNumber = null,
        postCode = postCodeInvoice.get() ?: "",
        firstName = firstNameInvoice.get() ?: "",
        lastName = lastNameInvoice.get() ?: "",
        city = cityInvoice.get() ?: "",
        streetName = streetNameInvoice.get() ?: "",
        streetNumber = streetNumberInvoice.get() ?: "",
        apartmentNumber = apartmentNumberInvoice.get() ?: "",
    )

/**
 * Dashes are stripped from the VAT number, e.g. "123-456-32-18" becomes "1234563218"; first and
 * last name are left unset.
 */
fun AddressUI.getCompanyBillingAddress() = BillingAddress(
        id = null,
        firstName = null,
        lastName = null,
        postCode = postCodeInvoice.get() ?: "",
        companyName = companyNameInvoice.get() ?: "",
        vatNumber = vatNumberInvoice.get()?.replace("-", "" ) ?: "",
        city = cityInvoice.get() ?: "",
        streetName = streetNameInvoice.get() ?: "",
        streetNumber = streetNumberInvoice.get() ?: "",
        apartmentNumber = apartmentNumberInvoice.get() ?: "",
    )


/**
 * Names are filled only for PRIVATE and company name and VAT only for BUSINESS; any other type
 * leaves all four null.
 */
fun AddressUI.getInvoice(invoiceType: InvoiceType) = OfferV3.Invoice(
    firstName = if (invoiceType == InvoiceType.PRIVATE) {
        firstNameInvoice.get() ?: ""
    } else null,
    lastName = if (invoiceType == InvoiceType.PRIVATE) {
        lastNameInvoice.get() ?: ""
    } else null,
    companyName = if (invoiceType == InvoiceType.BUSINESS) {
        companyNameInvoice.get() ?: ""
    } else null,
    postCode = postCodeInvoice.get() ?: "",
    streetName = streetNameInvoice.get() ?: "",
    streetNumber = streetNumberInvoice.get() ?: "",
    apartmentNumber = apartmentNumberInvoice.get() ?: "",
    city = cityInvoice.get() ?: "",
    countryCode = "PL",
    vatNumber = if (invoiceType == InvoiceType.BUSINESS) {
        vatNumberInvoice.get()?.replace("-", "") ?: ""
    } else null,
    type = invoiceType
)

// Birth date is sent as YYYY-MM-DD, with month and day zero-padded
fun AddressUI.getKycTier1Data() =
    PayUKycData(
        kycIbanNumber.get() ?: "",
        "${kycYearOfBirth.get() ?: ""}-" +
            "${kycMonthOfBirth.get()?.padStart(2, '0') ?: ""}-" +
            (kycDayOfBirth.get()?.padStart(2, '0') ?: ""))


/**
 * Street number is not required here, so getAddressName can print "null" in its place.
 */
fun AddressUI.isAddressPresent() = streetName.get().isNullOrBlank().not() &&
    postCode.get().isNullOrBlank().not() &&
    city.get().isNullOrBlank().not()

/**
 * Returns null unless street, post code and city are all non-blank; the country comes from the
 * locale, not the form.
 */
fun AddressUI.getAddressName(locale: Locale) =
    if (isAddressPresent()) {
        "${
            streetName.get()
        } ${streetNumber.get()}, ${postCode.get()} ${city.get()}, ${locale.displayCountry}"
    } else {
        null
    }

class AddressUI(val focusListener: (String) -> Unit) {

    companion object {
        private const val DEFAULT_MAX_LENGTH = 30
        private const val COMPANY_MAX_LENGTH = 50
        private const val STREET_NUMBER_MAX_LENGTH = 10
        private const val PHONE_MAX_LENGTH = 30
        private const val APARTMENT_MAX_LENGTH = 10
        /**
         * Length checked by IBANStrictRule against kycIbanNumber, which already includes the
         * two-letter "PL" prefix added in kycBankAccountNumber.
         */
        private const val PL_IBAN_LENGTH = 28
        const val FIRSTNAME = "firstName"
        const val FIRSTNAME_INVOICE = "firstNameInvoice"
        const val LASTNAME_INVOICE = "lastNameInvoice"
        const val COMPANY_NAME_INVOICE = "companyNameInvoice"
        const val POST_CODE_INVOICE = "postCodeInvoice"
        const val STREET_NAME_INVOICE = "streetNameInvoice"
        const val STREET_NUMBER_INVOICE = "streetNumberInvoice"
        const val APARTMENT_NUMBER_INVOICE = "apartmentNumberInvoice"
        const val CITY_INVOICE = "cityInvoice"
        const val VAT_NUMBER_INVOICE = "vatNumberInvoice"
        const val LASTNAME = "lastName"
        const val EMAIL = "email"
        const val CITY = "city"
        const val PHONE_NUMBER = "phoneNumber"
        const val POST_CODE = "postCode"
        const val COMPANY_NAME = "companyName"
        const val STREET_NAME = "streetName"
        const val STREET_NUMBER = "streetNumber"
        const val APARTMENT_NUMBER = "apartmentNumber"
        const val DATE_OF_BIRTH = "dob"
        const val BANK_ACCOUNT = "iban"
    }

    val city = ObservableField<String>("")
    val email = ObservableField<String>("")
    val firstName = ObservableField<String>("")
    val lastName = ObservableField<String>("")
    val phoneNumber = ObservableField<String>("")
    val postCode = ObservableField<String>("")
    val companyName = ObservableField<String>("")
    val streetName = ObservableField<String>("")
    val streetNumber = ObservableField<String>("")
    val apartmentNumber = ObservableField<String>("")
    val serverValidation = ObservableArrayMap<String, String>()
    /**
     * Only the derived kycIbanNumber is validated under BANK_ACCOUNT; this raw field is never in a
     * fields-and-values list itself.
     */
    val kycBankAccountNumber= object : ObservableField<String>() {
        override fun set(newValue: String?) {
            super.set(newValue)
            // Mirrors every bank account entry into kycIbanNumber: dashes are stripped and "PL" is
            // prefixed, so "12-3456-7890" becomes "PL1234567890". Null and empty values are copied
            // through unchanged, so clearing the account also clears the IBAN instead of leaving a
            // bare "PL".
            kycIbanNumber.set(newValue?.ifEmpty { null }?.let { "PL" + it.replace("-", "") } ?: newValue)
        }
    }
    val kycIbanNumber= ObservableField<String>("")
    val kycDayOfBirth= ObservableField<String>("")
    val kycMonthOfBirth= ObservableField<String>("")
    val kycYearOfBirth= ObservableField<String>("")
    val firstNameInvoice = ObservableField<String>("")
    val lastNameInvoice = ObservableField<String>("")
    val companyNameInvoice = ObservableField<String>("")
    val postCodeInvoice = ObservableField<String>("")
    val streetNameInvoice = ObservableField<String>("")
    val streetNumberInvoice = ObservableField<String>("")
    val apartmentNumberInvoice = ObservableField<String>("")
    val cityInvoice = ObservableField<String>("")
    val vatNumberInvoice = ObservableField<String>("")

    private val firstNameInvoiceCopy = ObservableField<String>("")
    private val lastNameInvoiceCopy = ObservableField<String>("")
    private val postCodeInvoiceCopy = ObservableField<String>("")
    private val streetNameInvoiceCopy = ObservableField<String>("")
    private val streetNumberInvoiceCopy = ObservableField<String>("")
    private val apartmentNumberInvoiceCopy = ObservableField<String>("")
    private val cityInvoiceCopy = ObservableField<String>("")
    val typeInvoice = ObservableField<Boolean>(false)

    val invoiceValidation = ObservableArrayMap<String, String>()
    val fieldCity = CITY
    val fieldEmail = EMAIL
    val fieldFirstName = FIRSTNAME
    val fieldLastName = LASTNAME
    val fieldPhoneNumber = PHONE_NUMBER
    val fieldPostCode = POST_CODE
    val fieldCompanyName = COMPANY_NAME
    val fieldStreetName = STREET_NAME
    val fieldStreetNumber = STREET_NUMBER
    val fieldApartmentNumber = APARTMENT_NUMBER
    val fieldBankAccount = BANK_ACCOUNT
    val fieldDateOfBirthDay = DATE_OF_BIRTH

    val fieldFirstNameInvoice = FIRSTNAME_INVOICE
    val fieldLastNameInvoice = LASTNAME_INVOICE
    val fieldCompanyNameInvoice = COMPANY_NAME_INVOICE
    val fieldPostCodeInvoice = POST_CODE_INVOICE
    val fieldStreetNameInvoice = STREET_NAME_INVOICE
    val fieldStreetNumberInvoice = STREET_NUMBER_INVOICE
    val fieldApartmentNumberInvoice = APARTMENT_NUMBER_INVOICE
    val fieldCityInvoice = CITY_INVOICE
    val fieldVatNumberInvoice = VAT_NUMBER_INVOICE

    /**
     * Keys must match the names used in the fields-and-values lists. Fields without NotEmptyRule,
     * such as company and apartment, may be left blank.
     */
    val fieldsToValidate: Map<String, List<Rule>> =
            mutableMapOf(
                    Pair(FIRSTNAME, listOf(NotEmptyRule(), MaxLengthRule(DEFAULT_MAX_LENGTH, false))),
                    Pair(LASTNAME, listOf(NotEmptyRule(), MaxLengthRule(DEFAULT_MAX_LENGTH, false))),
                    Pair(EMAIL, listOf(NotEmptyRule(), EmailRule)),
                    Pair(STREET_NAME, listOf(NotEmptyRule(), MaxLengthRule(DEFAULT_MAX_LENGTH, false))),
                    Pair(STREET_NUMBER, listOf(NotEmptyRule(), MaxLengthRule(STREET_NUMBER_MAX_LENGTH, false))),
                    Pair(CITY, listOf(NotEmptyRule(), MaxLengthRule(DEFAULT_MAX_LENGTH, false))),
                    Pair(POST_CODE, listOf(NotEmptyRule(), ZipFormatRule("^[0-9]{2}-[0-9]{3}$"))),
                    Pair(COMPANY_NAME, listOf(MaxLengthRule(COMPANY_MAX_LENGTH, false))),
                    Pair(APARTMENT_NUMBER, listOf(MaxLengthRule(APARTMENT_MAX_LENGTH, false))),
                    Pair(PHONE_NUMBER, listOf(NotEmptyRule(), MaxLengthRule(PHONE_MAX_LENGTH, true), PhoneFormatRule("^[0-9]{9}$"))))

    val invoiceFieldsToValidate: Map<String, List<Rule>> =
            mutableMapOf(
                    Pair(FIRSTNAME_INVOICE, listOf(NotEmptyRule(), MaxLengthRule(DEFAULT_MAX_LENGTH, false))),
                    Pair(LASTNAME_INVOICE, listOf(NotEmptyRule(), MaxLengthRule(DEFAULT_MAX_LENGTH, false))),
                    Pair(COMPANY_NAME_INVOICE, listOf(NotEmptyRule(), MaxLengthRule(COMPANY_MAX_LENGTH, false))),
                    Pair(POST_CODE_INVOICE, listOf(NotEmptyRule(), ZipFormatRule("^[0-9]{2}-[0-9]{3}$"))),
                    Pair(STREET_NAME_INVOICE, listOf(NotEmptyRule(), MaxLengthRule(DEFAULT_MAX_LENGTH, false))),
                    Pair(STREET_NUMBER_INVOICE, listOf(NotEmptyRule(), MaxLengthRule(STREET_NUMBER_MAX_LENGTH, false))),
                    Pair(APARTMENT_NUMBER_INVOICE, listOf(MaxLengthRule(APARTMENT_MAX_LENGTH, false))),
                    Pair(CITY_INVOICE, listOf(NotEmptyRule(), MaxLengthRule(DEFAULT_MAX_LENGTH, false))),
                    Pair(VAT_NUMBER_INVOICE, listOf(NotEmptyRule(), NipRule)))

    val fieldsAndValues = listOf(
            CITY to city,
            EMAIL to email,
            FIRSTNAME to firstName,
            LASTNAME to lastName,
            PHONE_NUMBER to phoneNumber,
            POST_CODE to postCode,
            COMPANY_NAME to companyName,
            STREET_NAME to streetName,
            STREET_NUMBER to streetNumber,
            APARTMENT_NUMBER to apartmentNumber
    )

    val kycBusinessFieldsAndValues = mutableListOf(
            BANK_ACCOUNT to kycIbanNumber
    )

    /**
     * Runs after kycBusinessFieldsAndValues is built and before kycPrivateFieldsAndValues is
     * assigned, so both names see the list with the date of birth already added.
     */
    init {
        kycBusinessFieldsAndValues
            .add(DATE_OF_BIRTH to kycDayOfBirth)
    }

    /**
     * Assigns the same list object rather than a copy, so anything added to one list appears in
     * the other.
     */
    val kycPrivateFieldsAndValues = kycBusinessFieldsAndValues

    /**
     * Covers contact data only; no address fields are validated for this path.
     */
    val fieldsAndValuesInPost = listOf(
            FIRSTNAME to firstName,
            LASTNAME to lastName,
            COMPANY_NAME to companyName,
            EMAIL to email,
            PHONE_NUMBER to phoneNumber
    )

    val fieldsAndValuesInvoice = listOf(
                FIRSTNAME_INVOICE to firstNameInvoice,
                LASTNAME_INVOICE to lastNameInvoice,
                COMPANY_NAME_INVOICE to companyNameInvoice,
                POST_CODE_INVOICE to postCodeInvoice,
                STREET_NAME_INVOICE to streetNameInvoice,
                STREET_NUMBER_INVOICE to streetNumberInvoice,
                APARTMENT_NUMBER_INVOICE to apartmentNumberInvoice,
                CITY_INVOICE to cityInvoice,
                VAT_NUMBER_INVOICE to vatNumberInvoice
    )

    /**
     * Business invoices skip first and last name; private invoices skip company and VAT number.
     */
    val fieldsAndValuesInvoiceBusiness = listOf(
            COMPANY_NAME_INVOICE to companyNameInvoice,
            POST_CODE_INVOICE to postCodeInvoice,
            STREET_NAME_INVOICE to streetNameInvoice,
            STREET_NUMBER_INVOICE to streetNumberInvoice,
            APARTMENT_NUMBER_INVOICE to apartmentNumberInvoice,
            CITY_INVOICE to cityInvoice,
            VAT_NUMBER_INVOICE to vatNumberInvoice
    )

    val fieldsAndValuesInvoicePrivate  = listOf(
            FIRSTNAME_INVOICE to firstNameInvoice,
            LASTNAME_INVOICE to lastNameInvoice,
            POST_CODE_INVOICE to postCodeInvoice,
            STREET_NAME_INVOICE to streetNameInvoice,
            STREET_NUMBER_INVOICE to streetNumberInvoice,
            APARTMENT_NUMBER_INVOICE to apartmentNumberInvoice,
            CITY_INVOICE to cityInvoice
    )

    fun isAddressValid(validator: Validator): Boolean {
        return allValid(fieldsAndValues,  validator)
    }

    fun isAddressValidInPost(validator: Validator): Boolean {
        return allValid(fieldsAndValuesInPost,  validator)
    }

    fun isInvoiceValidBusiness(validator: Validator): Boolean {
        return allValid(fieldsAndValuesInvoiceBusiness,  validator)
    }

    fun isInvoiceValidPrivate(validator: Validator): Boolean {
        return allValid(fieldsAndValuesInvoicePrivate,  validator)
    }

    fun isKycDataValid(validator: Validator, isPrivateSeller: Boolean): Boolean {
        return allValid(if (isPrivateSeller) kycPrivateFieldsAndValues else kycBusinessFieldsAndValues,  validator)
    }

    fun kycFieldsToValidate(isPrivateSeller: Boolean): Map<String, List<Rule>>  {
        // A new map is built on every call, so changing the result does not affect later calls.
        val rules = mutableMapOf(
            Pair(fieldBankAccount, listOf(NotEmptyRule(), IBANStrictRule(PL_IBAN_LENGTH)))
        )
        // The date of birth rule is keyed to fieldDateOfBirthDay, which the lists pair with
        // kycDayOfBirth only; month and year are not checked here.
        if (isPrivateSeller)  rules[fieldDateOfBirthDay] = listOf(NotEmptyRule())
        return rules
    }

    private fun allValid(fieldsAndValues: List<Pair<String, ObservableField<String>>>,
                         validator: Validator): Boolean {
        // Returns at the first failing field, so fields after it in the list are not passed to the
        // validator on that call. Keep the lists in the order errors should surface.
        fieldsAndValues.forEach { (name, value) ->
            val validationResult = validator.validate(name, value.get() ?: "")
            if (!validationResult) return false
        }
        return true
    }

    /**
     * Restores whatever saveInvoiceAddress last stored. Before any save, the copies hold empty
     * strings, so this blanks the fields.
     */
    fun restoreSavedInvoiceAddress(sellerTypeIsPrivate: Boolean) {
        if (sellerTypeIsPrivate) {
            firstNameInvoice.set(firstNameInvoiceCopy.get())
            lastNameInvoice.set(lastNameInvoiceCopy.get())
        }
        postCodeInvoice.set(postCodeInvoiceCopy.get())
        streetNameInvoice.set(streetNameInvoiceCopy.get())
        streetNumberInvoice.set(streetNumberInvoiceCopy.get())
        apartmentNumberInvoice.set(apartmentNumberInvoiceCopy.get())
        cityInvoice.set(cityInvoiceCopy.get())
    }


    /**
     * Company name and VAT number are never saved or restored. The name fields are copied only for
     * private sellers, so a business save leaves the earlier name copies in place.
     */
    fun saveInvoiceAddress(sellerTypeIsPrivate: Boolean) {
        if (sellerTypeIsPrivate) {
            firstNameInvoiceCopy.set(firstNameInvoice.get())
            lastNameInvoiceCopy.set(lastNameInvoice.get())
        }
        postCodeInvoiceCopy.set(postCodeInvoice.get())
        streetNameInvoiceCopy.set(streetNameInvoice.get())
        streetNumberInvoiceCopy.set(streetNumberInvoice.get())
        apartmentNumberInvoiceCopy.set(apartmentNumberInvoice.get())
        cityInvoiceCopy.set(cityInvoice.get())
    }

    /**
     * Sets null rather than an empty string. Validation still treats these values as empty because
     * allValid maps null to "".
     */
    fun clearInvoiceAddress(sellerTypeIsPrivate: Boolean) {
        if (sellerTypeIsPrivate) {
            firstNameInvoice.set(null)
            lastNameInvoice.set(null)
        }
        postCodeInvoice.set(null)
        streetNameInvoice.set(null)
        streetNumberInvoice.set(null)
        apartmentNumberInvoice.set(null)
        cityInvoice.set(null)
    }

    /**
     * Shipping has no VAT field and this does not copy the company name, so both keep their
     * invoice values.
     */
    fun copyShippingAddressToInvoice(sellerTypeIsPrivate: Boolean) {
        if (sellerTypeIsPrivate) {
            firstNameInvoice.set(firstName.get())
            lastNameInvoice.set(lastName.get())
        }
        postCodeInvoice.set(postCode.get())
        streetNameInvoice.set(streetName.get())
        streetNumberInvoice.set(streetNumber.get())
        apartmentNumberInvoice.set(apartmentNumber.get())
        cityInvoice.set(city.get())
    }
}
