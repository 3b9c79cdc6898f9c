/*
 * Each personal-details and address input is an enum constant that bundles every per-field
 * setting: the key string, label and optional hint string resources, tracking field name, optional
 * tracking event, validation mapper and keyboard type. Callers read these settings from the
 * constant instead of branching on the field. The companion's mandatoryFields picks out the four
 * contact fields, so none of the address fields are in that list.
 */
package com.norravia.delivery.sectionflow.input.sections.personaldetails

import androidx.annotation.StringRes
import androidx.compose.ui.text.input.KeyboardType
import com.norravia.delivery.sectionflow.tracking.TrackingEventType
import com.norravia.ui.R
import kotlinx.serialization.Serializable

@Serializable
enum class DetailsFieldType(
  val value: String,
  @param:StringRes val label: Int,
  @param:StringRes val hint: Int? = null,
  val trackingFieldName: String,
  val trackingEvent: TrackingEventType?,
  val validationMapper: ValidationMapper,
  val keyboardType: KeyboardType = KeyboardType.Text,
) {
  /**
   * Each entry pairs a camelCase key with a snake_case tracking name; here they are "firstName"
   * and "first_name".
   */
  FIRSTNAME(
    value = "firstName",
    label = R.string.dlv_checkout_first_name,
    trackingFieldName = "first_name",
    trackingEvent = TrackingEventType.Click.FIRST_NAME_CHANGED,
    validationMapper = FirstNameValidationMapper
  ),
  LASTNAME(
    value = "lastName",
    label = R.string.dlv_checkout_last_name,
    trackingFieldName = "last_name",
    trackingEvent = TrackingEventType.Click.LAST_NAME_CHANGED,
    validationMapper = LastNameValidationMapper
  ),
  EMAIL(
    value = "email",
    label = R.string.dlv_checkout_email,
    trackingFieldName = "email",
    trackingEvent = TrackingEventType.Click.EMAIL_CHANGED,
    validationMapper = EmailValidationMapper,
    keyboardType = KeyboardType.Email
  ),
  /**
   * Only PHONE_NUMBER and POSTAL_CODE set a hint; every other entry falls back to a null hint.
   */
  PHONE_NUMBER(
    value = "phoneNumber",
    label = R.string.dlv_checkout_phone_number,
    hint = R.string.dlv_checkout_phone_number_hint,
    trackingFieldName = "phone_number",
    trackingEvent = TrackingEventType.Click.PHONE_CHANGED,
    validationMapper = PhoneNumberValidationMapper,
    keyboardType = KeyboardType.Phone
  ),
  STREET(
    value = "streetName",
    label = R.string.dlv_checkout_street,
    trackingFieldName = "street",
    trackingEvent = TrackingEventType.Click.STREET_CHANGED,
    validationMapper = StreetValidationMapper
  ),
  /**
   * The key "streetNumber" does not match the constant name, so lookups by key must use value, not
   * name.
   */
  HOUSE_NUMBER(
    value = "streetNumber",
    label = R.string.dlv_checkout_house_number,
    trackingFieldName = "street_number",
    trackingEvent = TrackingEventType.Click.BUILDING_NUMBER_CHANGED,
    validationMapper = HouseNumberValidationMapper
  ),
  APARTMENT_NUMBER(
    value = "apartmentNumber",
    label = R.string.dlv_checkout_apartment_number,
    trackingFieldName = "apartment_number",
    trackingEvent = TrackingEventType.Click.APARTMENT_NUMBER_CHANGED,
    validationMapper = ApartmentNumberValidationMapper
  ),
  /**
   * POSTAL_CODE uses the Number keyboard, EMAIL uses Email, PHONE_NUMBER uses Phone, and the rest
   * keep Text.
   */
  POSTAL_CODE(
    value = "postalCode",
    label = R.string.olx_checkout_postal_code,
    hint = R.string.sd_returns_confirmation_postal_code_hint,
    trackingFieldName = "postal_code",
    trackingEvent = TrackingEventType.Click.POSTAL_CODE_CHANGED,
    validationMapper = PostalCodeValidationMapper,
    keyboardType = KeyboardType.Number
  ),
  ADDRESS_LINE(
    value = "addressLine",
    label = R.string.dlv_checkout_address,
    trackingFieldName = "address_line",
    trackingEvent = TrackingEventType.Click.ADDRESS_CHANGED,
    validationMapper = AddressLineValidationMapper
  ),
  /**
   * COUNTY is the only entry with a null trackingEvent, so tracking code has to skip or handle
   * null for it.
   */
  COUNTY(
    value = "countyName",
    label = R.string.dlv_checkout_county,
    trackingFieldName = "county",
    trackingEvent = null,
    validationMapper = CountyNameValidationMapper
  ),
  CITY(
    value = "cityName",
    label = R.string.dlv_checkout_city,
    trackingFieldName = "city",
    trackingEvent = TrackingEventType.Click.CITY_CHANGED,
    validationMapper = CityNameValidationMapper
  );

  companion object {
    /**
     * Each call builds a new list in a fixed order: first name, last name, email, phone.
     */
    fun mandatoryFields() = listOf(
      FIRSTNAME,
      LASTNAME,
      EMAIL,
      PHONE_NUMBER
    )
  }
}
