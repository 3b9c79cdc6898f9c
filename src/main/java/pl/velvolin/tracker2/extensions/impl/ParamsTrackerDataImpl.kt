package pl.velvolin.tracker2.extensions.impl

import com.norravia.common.parameter.ApiParameterField
import com.norravia.common.parameter.ParamFieldsControllerHelper
import com.norravia.common.parameter.StringApiParameterField
import com.norravia.common.parameter.tracker.ParamFieldsNames
import com.norravia.common.parameter.tracker.keyword
import com.norravia.common.parameter.tracker.orderType
import com.norravia.common.parameter.tracker.paramFields
import com.norravia.common.parameter.tracker.setParamIfExists
import com.norravia.common.tracker.ParamsTrackerData
import com.norravia.common.tracker.TrackerData
import com.norravia.common.tracker.extraData
import javax.inject.Inject

/**
 * Reads the search of the bottom-navigation tab shown now (its param fields); the callers that
 * track another search pass its fields to the ParamFieldsExt functions instead. Absent or empty
 * fields are left out of the event.
 */
class ParamsTrackerDataImpl @Inject constructor(
    private val paramFieldsControllerHelper: ParamFieldsControllerHelper
) : ParamsTrackerData {

    private val fields: Map<String, ApiParameterField>
        get() = paramFieldsControllerHelper.currentParamFieldsController.fields

    override fun TrackerData.location() {
        val fields = fields
        setParamIfExists(fields[KEY_REGION], ParamFieldsNames.KEY_REGION_ID)
        setParamIfExists(fields[KEY_CITY], ParamFieldsNames.KEY_CITY_ID)
        setParamIfExists(fields[KEY_DISTRICT], ParamFieldsNames.KEY_DISTRICT_ID)
    }

    /**
     * The names are the ones the location fields show (their display values).
     */
    override fun TrackerData.locationNames() {
        val fields = fields
        extraData(ParamFieldsNames.KEY_REGION_NAME, fields[KEY_REGION].displayValue())
        extraData(ParamFieldsNames.KEY_CITY_NAME, fields[KEY_CITY].displayValue())
        extraData(ParamFieldsNames.KEY_DISTRICT_NAME, fields[KEY_DISTRICT].displayValue())
    }

    override fun TrackerData.params() {
        paramFields(fields)
    }

    override fun TrackerData.distance() {
        setParamIfExists(fields[KEY_DISTANCE], ParamFieldsNames.KEY_LISTING_DISTANCE)
    }

    override fun TrackerData.warrantyInformation(value: String?) {
        extraData(KEY_WARRANTY, value)
    }

    /**
     * Goes through the event's own categoryId, so the category is written as that group writes
     * it.
     */
    override fun TrackerData.category() {
        categoryId(fields[KEY_CATEGORY]?.value?.takeIf { it.isNotEmpty() })
    }

    override fun TrackerData.keyword() {
        keyword(fields[KEY_QUERY]?.value)
    }

    override fun TrackerData.orderType() {
        orderType(fields)
    }

    override fun TrackerData.currency() {
        setParamIfExists(fields[KEY_CURRENCY], ParamFieldsNames.KEY_PRICE_CURRENCY)
    }

    override fun TrackerData.donorVehicle(value: String) {
        extraData(KEY_DONOR_VEHICLE, value)
    }

    private fun ApiParameterField?.displayValue(): String? = (this as? StringApiParameterField)?.displayValue

    private companion object {
        const val KEY_REGION = "region_id"
        const val KEY_CITY = "city_id"
        const val KEY_DISTRICT = "district_id"
        const val KEY_DISTANCE = "distance"
        const val KEY_CATEGORY = "category_id"
        const val KEY_QUERY = "query"
        const val KEY_CURRENCY = "currency"
        const val KEY_WARRANTY = "parts_warranty"
        const val KEY_DONOR_VEHICLE = "donor_vehicle"
    }
}
