/*
 * Lists the two layouts that applyToView can choose for a template view.
 */
package com.solrarel.advertising.baxterandroid.data.providers.baxternativetemplate

enum class TemplateType {
    LINK,
    BANNER
}
