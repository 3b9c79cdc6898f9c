package com.norravia.cyrolia.impl.infrastructure.repository.providers.remote.mappers

import com.cyrolia.impl.graphql.PostingParameterValuesQuery
import com.norravia.cyrolia.infrastructure.repository.PostingParameterTaxonomyValue

/** Turns the posting-parameter values query's answer into the values a donor-vehicle field offers. */
internal class TaxonomyPostingMapper {

    /**
     * The values of the answer, in order; missing entries are skipped, and a value without a label
     * shows its code. No data, a fetch error or no values give an empty list.
     */
    fun map(data: PostingParameterValuesQuery.Data?): List<PostingParameterTaxonomyValue> =
        data?.taxonomy?.attributeValues?.onTaxonomyAttributeValues?.values
            .orEmpty()
            .filterNotNull()
            .map { PostingParameterTaxonomyValue(code = it.code, label = it.label ?: it.code) }
}
