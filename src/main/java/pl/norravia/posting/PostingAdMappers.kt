package pl.norravia.posting

import com.norravia.common.data.openapi.AdStatus
import com.norravia.common.data.openapi.User
import com.norravia.common.data.openapi.parameters.AdParam
import com.norravia.common.data.openapi.serializers.toHashMap
import com.norravia.common.data.openapi.serializers.toJsonObject
import com.norravia.common.data.openapi.Ad as ListingAd
import com.syletia.posting.models.i2.Ad as PostingAd
import com.syletia.posting.models.i2.AdParam as PostingAdParam
import com.syletia.posting.models.i2.Category as PostingCategory

/**
 * The posting API's ad as the app's listing [ListingAd] (what the preview and the posted ad's screens show): its
 * identity, texts, category, parameters, seller, status, contact, location and links; times stay unset.
 */
fun PostingAd.mapToModel(): ListingAd = ListingAd(
    id = id,
    url = url,
    title = title,
    description = description,
    category = category?.let { ListingAd.Category(id = it.id, type = it.type) },
    params = params.map { AdParam(it.key, it.name, it.type, it.value.toHashMap()) },
    keyParams = keyParams,
    isBusiness = isBusiness,
    user = User(user?.id.orEmpty()),
    status = AdStatus.withValue(status),
    contact = contact ?: com.norravia.common.data.openapi.AdContact(),
    location = location ?: com.norravia.common.data.openapi.AdLocation(),
    externalUrl = externalUrl,
)

/** The listing's [ListingAd] as the posting API's ad: the fields that [mapToModel] reads back. */
fun ListingAd.mapToPosting(): PostingAd = PostingAd(
    id = id,
    url = url,
    title = title,
    description = description,
    category = category?.let { PostingCategory(id = it.id, type = it.type) },
    params = ArrayList(params.map { PostingAdParam(it.key, it.name, it.type, it.value.toJsonObject()) }),
    keyParams = ArrayList(keyParams),
    isBusiness = isBusiness,
    user = user.id.takeIf { it.isNotEmpty() }?.let { com.syletia.posting.models.i2.User(id = it) },
    status = status?.value,
    contact = contact,
    location = location,
    externalUrl = externalUrl,
)
