/*
 * Gathers the string keys that identify parameter fields as compile-time constants, so each key is
 * spelled in one place. Many filter keys follow one pattern: the word "filter", then a value kind
 * such as "float" or "enum", then the attribute name.
 */
package pl.velvolin.data.fields

object ParameterFieldKeys {
    /**
     * Matches the leading word of the keys below that start with "filter", such as PRICE_FLOAT and
     * CONDITION_ENUM.
     */
    const val FILTER_PREFIX = "filter"
    const val FILTER_REFINERS = "filter_refiners"
    const val PRICE_FLOAT = "filter_float_price"
    const val PRICE_ENUM = "filter_enum_price"
    const val Q = "q"
    const val QUERY = "query"
    const val ORDER = "order"
    const val LIMIT = "limit"
    const val LATITUDE = "map_lat"
    const val LONGITUDE = "map_lon"
    const val MAP_ZOOM = "map_zoom"
    const val DISTANCE = "distance"
    const val CATEGORY = "category_id"
    const val SUBCATEGORY = "subcategory_id"
    const val REGION = "region_id"
    const val SUBREGION = "subregion_id"
    const val DISTRICT = "district_id"
    const val CITY = "city_id"
    const val SCOPE = "scope"
    const val CITY_NAME = "city_name"
    const val RIAK_KEY = "riak_key"
    /**
     * SORT_BY, SCOPE, CURRENCY and OWNER_TYPE are the keys that ApiParameterField.isMultiselect
     * excludes, so a SELECT field with one of them counts as single-choice.
     */
    const val SORT_BY = "sort_by"
    const val ID = "id"
    const val REGION_NAME = "region_name"
    const val DISTRICT_NAME = "district_name"
    const val OBSERVED = "observed"
    /**
     * An alias, not a new key: OBSERVED_ID and ID both equal "id", so a field keyed by one matches
     * the other.
     */
    const val OBSERVED_ID = ID
    const val USER_ID = "user_id"
    const val DESCRIPTION = "description"
    const val CONDITION_ENUM = "filter_enum_state"
    const val NEWSLETTER = "newsletter"
    const val MAIL = "email"
    const val PHONE = "phone"
    const val PROMOTION = "payment_code"
    const val PROMOTION_SMS_NUMBER = "sms_number"
    const val ACCURATE_LOCATION = "accurate_location"
    const val APOLLO_IMAGES = "apollo_images"
    const val OFFER_SEEK = "offer_seek"
    const val LAST_SEEN = "last_seen_id"
    const val CURRENCY = "currency"
    const val SMS_PHONE = "sms_phone"
    const val TITLE = "title"
    const val STATE = "state"
    const val JOB_FILTER_FLOAT_SALARY = "filter_float_salary"
    const val CARS_FUEL_TYPE = "filter_enum_fuel_type"
    const val CARS_MODEL = "filter_enum_model"
    const val CARS_MILAGE = "filter_float_milage"
    const val CARS_MOTOR_YEAR = "filter_float_motor_year"
    const val CARS_YEAR = "filter_float_year"
    const val CARS_PETROL = "filter_enum_petrol"
    const val CARS_CAR_BODY = "filter_enum_car_body"
    const val CARS_MILEAGE = "filter_float_mileage"
    const val CARS_ENGINE_VOLUME = "filter_float_engine_volume"
    const val PARAM_STATE = "param_state"
    const val IS_SAFE_DEAL = "is_safe_deal"
    const val PRIVATE_BUSINESS = "private_business"
    const val PERSON = "person"
    const val PASSWORD = "password"
    const val COURIER = "courier"
    const val OWNER_TYPE = "owner_type"
    const val PAYMENT_OPTIONS_EXPERIMENT = "payment_options_experiment"
    const val DELIVERY_OPTIONS_EXPERIMENT = "delivery_options_experiment"
}
