/*
 * Converts a parameter-definition response into domain models through chained extension mappers.
 * The top-level mapper maps every list under data and the metadata, and those mappers delegate to
 * the ones for datum, value, option, constraints, currency and distance. Missing labels become
 * empty strings, counts become 0, flags become false and lists become empty. Unknown enum names
 * fall back to a default, while data, metadata, unit, scope, ranges and several metadata fields
 * stay null when absent.
 */
package pl.velvolin.data.openapi.parameters.response

import com.norravia.common.parameter.Constraints
import com.norravia.common.parameter.ConstraintsType
import com.norravia.common.parameter.Option
import com.norravia.common.parameter.ParameterModel
import com.norravia.common.parameter.ParameterType
import com.norravia.common.parameter.ValueModel
import pl.velvolin.data.openapi.parameters.Currency
import pl.velvolin.data.openapi.parameters.Distance
import pl.velvolin.data.openapi.parameters.ParametersDefinitionsModel
import pl.velvolin.data.openapi.parameters.ParametersMetadataModel
import java.util.Locale

fun ParameterDefinitionResponse.mapToModel(): ParametersDefinitionsModel {
    return ParametersDefinitionsModel(
        data = this.data?.map { (key, value) ->
            key to value.map { it.mapToModel() }
        }?.toMap(),
        metadata = this.metadata?.mapToModel()
    )
}

fun ParameterDefinitionResponse.Datum.mapToModel(): ParameterModel {
    return ParameterModel(
        label = this.label ?: "",
        type = try {
            // Uppercasing with Locale.ROOT keeps the enum lookup independent of the device locale,
            // so "input" matches INPUT; a missing or unrecognised type makes valueOf throw, and
            // the catch turns that into INPUT.
            ParameterType.valueOf(this.type?.uppercase(Locale.ROOT) ?: "")
        } catch (e: IllegalArgumentException) {
            ParameterType.INPUT
        },
        unit = this.unit,
        scope = this.scope,
        values = ArrayList(this.values?.map { it.mapToModel() } ?: emptyList()),
        defaultValue = this.defaultValue,
        options = this.options?.map { it.mapToModel() } ?: emptyList()
    )
}

fun ParameterDefinitionResponse.Value.mapToModel(): ValueModel {
    return ValueModel(
        label = this.label ?: "",
        value = this.value
    )
}

fun ParameterDefinitionResponse.Option.mapToModel(): Option {
    return Option(
        categories = this.categories ?: emptyList(),
        order = this.order ?: 0,
        ranges = this.ranges,
        constraints = this.constraints?.mapToModel()
    )
}

fun ParameterDefinitionResponse.Constraints.mapToModel(): Constraints {
    return Constraints(
        type = try {
            // This uses the same lookup as the parameter type, but a missing or unknown name falls
            // back to STRING.
            ConstraintsType.valueOf(this.type?.uppercase(Locale.ROOT) ?: "")
        } catch (e: IllegalArgumentException) {
            ConstraintsType.STRING
        }
    )
}

fun ParameterDefinitionResponse.Metadata.mapToModel(): ParametersMetadataModel {
    return ParametersMetadataModel(
        version = this.version,
        currencies = this.currencies?.map { it.mapToModel() },
        distances = this.distances?.map { it.mapToModel() }
    )
}

fun ParameterDefinitionResponse.Currency.mapToModel(): Currency {
    return Currency(
        symbol = this.symbol,
        code = this.code,
        default = this.isDefault ?: false
    )
}

fun ParameterDefinitionResponse.Distance.mapToModel(): Distance {
    return Distance(
        value = this.value ?: 0,
        default = this.isDefault ?: false
    )
}
