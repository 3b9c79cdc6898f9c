/*
 * Gathers the string keys for parameter fields in one object; most are compile-time constants, so
 * their values are inlined where they are used. Filter keys follow the pattern
 * filter_<enum|float>_<name>. Several constant names differ from their values, so code that
 * matches keys must go by the value, not the name.
 */
package com.norravia.common.parameter

object ParameterFieldKeys {

    /**
     * The value is email, not mail, just as LATITUDE and LONGITUDE hold map_lat and map_lon.
     */
    const val MAIL = "email"
    const val PASSWORD = "password"
    const val NEWSLETTER = "newsletter"
    const val COURIER = "courier"
    const val QUERY = "query"
    const val FACETS = "facets"
    const val APOLLO_IMAGES = "apollo_images"
    const val LIMIT = "limit"
    const val OFFSET = "offset"
    const val LATITUDE = "map_lat"
    const val LONGITUDE = "map_lon"
    const val ACCURATE_LOCATION = "accurate_location"
    const val DISTANCE = "distance"
    const val CURRENCY = "currency"

    const val ID = "id"
    const val TITLE = "title"
    const val DESCRIPTION = "description"
    const val CATEGORY = "category_id"
    const val CITY_NAME = "city_name"
    const val USER_ID = "user_id"
    const val STATE = "state"
    const val REGION_NAME = "region_name"
    const val DISTRICT_NAME = "district_name"

    // Vehicle parameters
    @Deprecated(message = "Use only for posting")
    const val OFFER_SEEK = "offer_seek"

    /**
     * As with the other deprecated keys here, any use outside posting draws a compiler warning,
     * not an error.
     */
    @Deprecated(message = "Use only for posting")
    const val ORDER = "order"
    const val CARS_MODEL = "filter_enum_model"
    const val CARS_FUEL_TYPE = "filter_enum_fuel_type"
    const val CARS_ENGINE_VOLUME = "filter_float_engine_volume"
    const val CARS_YEAR = "filter_float_year"
    const val CARS_MILEAGE = "filter_float_mileage"
    const val CARS_MOTOR_YEAR = "filter_float_motor_year"
    const val CARS_PETROL = "filter_enum_petrol"
    const val CARS_CAR_BODY = "filter_enum_car_body"
    /**
     * These two keys lack the filter prefix, so a check against FILTER_PREFIX does not match them.
     */
    const val CARS_DONOR_VEHICLE = "donor_vehicle"
    const val CARS_WARRANTY_PERIOD = "warranty_period"
    /**
     * This key and CARS_MILEAGE hold different strings, so data stored under one is not found
     * under the other.
     */
    const val CARS_MILAGE = "filter_float_milage"

    // Common parameters

    /**
     * Applies to posting new ad.
     */
    @Deprecated(message = "Use only for posting")
    const val PRIVATE_BUSINESS = "private_business"

    /**
     * Applies to posting new ad.
     */
    @Deprecated(message = "Use only for posting")
    const val Q = "q"

    /**
     * An array cannot be const, so this is a plain val whose elements any caller can still
     * overwrite.
     */
    val COLOR_FIELDS = arrayOf("colorfashion")

    const val DISTRICT = "district_id"
    const val CITY = "city_id"

    // Common regions
    const val REGION = "region_id"
    const val SUBREGION = "subregion_id"

    const val LAST_SEEN = "last_seen_id"
    const val OBSERVED = "observed"
    const val SCORE = "score"
    const val PERSON = "person"
    /**
     * This is distinct from STATE and PARAM_STATE; the three keys are state, param_state and
     * filter_enum_state.
     */
    const val CONDITION_ENUM = "filter_enum_state"

    const val RIAK_KEY = "riak_key"
    const val PRICE_FLOAT = "filter_float_price"
    const val PRICE_ENUM= "filter_enum_price"

    const val PARAM_STATE = "param_state"

    const val PROMOTION = "payment_code"

    const val PROMOTION_SMS_NUMBER = "sms_number"

    /**
     * Indicates whether the ad is part of the "Safe Deal" program.
     */
    const val IS_SAFE_DEAL = "is_safe_deal"

    const val SCOPE = "scope"

    const val SMS_PHONE = "sms_phone"
    const val SHOP_ID = "shop_id"
    const val SUBCATEGORY = "subcategory_id"
    const val PHONE = "phone"
    const val OWNER_TYPE = "owner_type"

    const val SORT_BY = "sort_by"

    const val MAP_ZOOM = "map_zoom"

    const val JOB_FILTER_FLOAT_SALARY = "filter_float_salary"

    const val PHOTOS = "photos"

    const val KEYWORD = "keyword"

    /**
     * Every filter_enum_ and filter_float_ key here starts with this value, so a startsWith test
     * on it selects them.
     */
    const val FILTER_PREFIX = "filter"
}
