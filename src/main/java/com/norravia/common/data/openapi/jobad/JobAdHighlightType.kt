/*
 * Defines three highlight kinds for a job ad; any kind other than NONE makes the model show extra
 * labels.
 */
package com.norravia.common.data.openapi.jobad

enum class JobAdHighlightType {
    PROMOTED,
    RECOMMENDED,
    NONE
}
