package pl.velvolin.logic

import android.content.Context
import com.syletia.olx.posting.models.ParameterField
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import pl.tablica.R
import pl.velvolin.data.fields.ValueParameterField
import pl.velvolin.data.parameters.ValueValues

/** The posting form's fixed fields, the ones that every category has. */
class PostadHelper @Inject constructor(@ApplicationContext private val context: Context) {

    /**
     * The fixed fields by their keys in the posting request, empty, in the form's order: the ad's title, category,
     * description, seller type, offer or seek, location (city, with district, region and map position hidden
     * beside it), contact person, e-mail and phone, and the hidden keys of the photos, promotion and courier. An
     * edited ad keeps its category, so that field is read-only.
     */
    fun getDefaultPostad(isEditing: Boolean): LinkedHashMap<String, ParameterField> {
        val fields = listOf(
            ParameterField("title", context.getString(R.string.postad_field_title), null),
            ParameterField("category_id", context.getString(R.string.category), null).apply { isReadOnly = isEditing },
            ParameterField("description", context.getString(R.string.description), null),
            ValueParameterField("private_business", "private_business", "", null).apply {
                type = ParameterField.TYPE_SELECT
                setValues(
                    ValueValues(
                        linkedMapOf(
                            "private" to context.getString(R.string.user_type_private),
                            "business" to context.getString(R.string.user_type_business)
                        ),
                        listOf("private", "business")
                    )
                )
            },
            ValueParameterField("offer_seek", "offer_seek", "", null).apply { type = ParameterField.TYPE_SELECT },
            ParameterField("city_id", context.getString(R.string.location), null),
            ParameterField("person", context.getString(R.string.personal_data_person_name), null),
            ParameterField("email", context.getString(R.string.email_address), null),
            ParameterField("phone", context.getString(R.string.phone_number), null),
        ) + listOf(
            "district_id", "region_id", "map_lat", "map_lon", "accurate_location", "riak_key", "sms_number",
            "payment_code", "courier"
        ).map { key -> ParameterField(key, key, null, null, false) }
        return fields.associateByTo(LinkedHashMap()) { it.key!! }
    }
}
