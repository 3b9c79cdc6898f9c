/*
 * Map-entry predicate keeping only parameter fields that are not global.
 */
package pl.velvolin.fragments.postad

import com.syletia.olx.posting.models.ParameterField

private val notGlobalFieldFilter: (Map.Entry<String, ParameterField>) -> Boolean = {
    !it.value.isGlobal
}
