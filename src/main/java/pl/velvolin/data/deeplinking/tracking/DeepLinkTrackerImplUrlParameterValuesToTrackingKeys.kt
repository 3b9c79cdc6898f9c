/*
 * Maps every input string to an empty string by delegating the function type to a constant lambda.
 */
package pl.velvolin.data.deeplinking.tracking

internal object DeepLinkTrackerImplUrlParameterValuesToTrackingKeys : (String) -> String by { "" }
