/*
 * Turns the API's ad list response into the listing's AdListModel, either through the serializer
 * while decoding or through AdListResponse.mapToModel on a response already decoded. Both paths
 * end in mapToModel, which maps each ad first and then passes that ad list to the metadata mapper
 * so sub-sections can point at ads by index. Tiles, search params and search suggestions are
 * mapped by private helpers inside the object, where JSON values are reduced to strings or string
 * lists. Pagination links are carried over as Hrefs.
 */
package com.norravia.listing.mappers

import com.norravia.common.data.openapi.Ad
import com.norravia.common.data.openapi.serializers.toHashMap
import com.norravia.listing.AdListMetadataModel
import com.norravia.listing.AdListModel
import com.norravia.listing.AdListSource
import com.norravia.listing.AdvertConfig
import com.norravia.listing.AdvertsDefinition
import com.norravia.listing.Href
import com.norravia.listing.Pagination
import com.norravia.listing.SearchParam
import com.norravia.listing.SearchSuggestion
import com.norravia.listing.StringArraySearchSuggestionChange
import com.norravia.listing.StringSearchSuggestionChange
import com.norravia.listing.responses.AdDataResponse
import com.norravia.listing.responses.AdErrorResponse
import com.norravia.listing.responses.AdListResponse
import com.norravia.listing.responses.AdListMetadataResponse
import com.norravia.listing.responses.AdPaginationResponse
import com.norravia.listing.tile.Tile
import java.io.Serializable as JavaSerializable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

/**
 * Decodes an ad list of the REST API ({"data": [...], "metadata": {...}, "links": {...}}) into an
 * [AdListModel]: ads mapped with [mapToModel], the metadata into [AdListMetadataModel]. The model is
 * only read from the API, never written, so encoding is refused.
 */
object AdListModelSerializer : KSerializer<AdListModel> {

    /**
     * The descriptor is AdListResponse's, so a format sees the response's field names and layout,
     * not AdListModel's.
     */
    override val descriptor: SerialDescriptor = AdListResponse.serializer().descriptor

    override fun deserialize(decoder: Decoder): AdListModel {
        // The whole response is read first; ads and metadata are mapped only after it.
        return AdListResponse.serializer().deserialize(decoder).mapToModel()
    }

    override fun serialize(encoder: Encoder, value: AdListModel) {
        throw SerializationException("AdListModel is decoded from the API only")
    }

    /**
     * Needs the ads already mapped: each sub-section index is looked up in that list and one
     * outside it is dropped, e.g. indexes [0, 5] over three ads keep only the first ad. A missing
     * total reads as 0, scores are taken from each source whose metadata has one, and two
     * sub-sections with the same message keep only the later one.
     */
    internal fun AdListMetadataResponse.mapToModel(ads: List<Ad>) = AdListMetadataModel(
        totalElements = totalElements ?: 0,
        promoted = promoted,
        campaignSource = campaignSource,
        tiles = tiles?.map { it.mapToModel() },
        adverts = adverts?.let { definition ->
            AdvertsDefinition(config = AdvertConfig().apply { targeting = definition.config.targeting?.toHashMap() })
        },
        newAds = newAds,
        searchSuggestion = searchSuggestion?.mapToModel(),
        searchId = searchId,
        adListSource = source?.let { AdListSource(promoted = it.promoted, organic = it.organic) },
        sourceScoresList = sourcesScores?.values?.mapNotNull { it.metadata?.score },
        // Each sub-section names the ads it groups by their index in the list.
        subSections = subSections?.associate { section ->
            section.message to section.adIndexes.mapNotNull { ads.getOrNull(it) }
        },
    )

    /**
     * A missing campaign source becomes an empty string; parameters and photos are copied into
     * ArrayLists, photos staying null when absent.
     */
    private fun AdListMetadataResponse.Tile.mapToModel() = Tile(
        id = id,
        type = type,
        position = position,
        title = title,
        subtitle = subtitle,
        description = description,
        buttonLabel = buttonLabel,
        parameters = ArrayList(parameters.map { it.mapToModel() }),
        photos = photos?.let(::ArrayList),
        campaignSource = campaignSource.orEmpty(),
        endpointPath = endpointPath,
    )

    /**
     * Each JSON value becomes a String or an ArrayList of Strings, and JSON nulls, objects and
     * non-primitive array items are dropped, e.g. {"a":1,"b":["x",{}],"c":null} gives a = "1" and
     * b = ["x"], with no entry for c.
     */
    private fun AdListMetadataResponse.Tile.SearchParam.mapToModel(): SearchParam<JavaSerializable> {
        val values = HashMap<String, JavaSerializable>()
        value?.forEach { (key, element) ->
            when (element) {
                is JsonPrimitive -> element.contentOrNull?.let { values[key] = it }
                is JsonArray -> values[key] = ArrayList(element.mapNotNull { (it as? JsonPrimitive)?.contentOrNull })
                else -> Unit
            }
        }
        // A missing name becomes an empty string; label and valueLabel pass through.
        return SearchParam(label = label, name = name.orEmpty(), value = values, valueLabel = valueLabel)
    }

    /**
     * A primitive change keeps its content, null for JSON null; an array keeps its string items;
     * an object change is left out of the map.
     */
    private fun AdListMetadataResponse.SearchSuggestion.mapToModel() = SearchSuggestion(
        type = SearchSuggestion.SearchSuggestionType.withValue(type),
        url = url,
        changes = changes?.mapNotNull { (key, element) ->
            when (element) {
                is JsonPrimitive -> key to StringSearchSuggestionChange(element.contentOrNull)
                is JsonArray -> key to StringArraySearchSuggestionChange(
                    element.mapNotNull { (it as? JsonPrimitive)?.contentOrNull }
                )
                else -> null
            }
        }?.toMap(),
    )
}

/** An ad list of the REST API as the listing's model: ads mapped with [mapToModel], metadata, pagination. */
fun AdListResponse.mapToModel(): AdListModel {
    // The ads are mapped once and the same list feeds both the model's data and the sub-section
    // lookup; with no data array the data is null and sub-sections are resolved against an empty
    // list, so all their indexes drop.
    val ads = data?.map { it.mapToModel() }
    // The error text prefers the detail, then the title, then the status rendered as text.
    return AdListModel(
        data = ads,
        error = error?.let { it.detail ?: it.title ?: "${it.status}" },
        metadata = with(AdListModelSerializer) { metadata?.mapToModel(ads.orEmpty()) },
        pagination = pagination?.mapToModel(),
    )
}

/**
 * Each link keeps only its href; an absent link stays null.
 */
fun AdPaginationResponse.mapToModel(): Pagination = Pagination(
    self = self?.let { link -> Href(link.href) },
    first = first?.let { link -> Href(link.href) },
    next = next?.let { link -> Href(link.href) },
    last = last?.let { link -> Href(link.href) },
)
