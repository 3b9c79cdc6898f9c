/*
 * Lists the seller ids and categories an experiment marks; JSON that leaves a field out decodes it
 * as an empty set.
 */
package pl.velvolin.sellerreputation.realization.qualitymark

import kotlinx.serialization.Serializable

@Serializable
class QualityMarkDataModel(val sellers: HashSet<String> = hashSetOf(), val categories: HashSet<String> = hashSetOf())
