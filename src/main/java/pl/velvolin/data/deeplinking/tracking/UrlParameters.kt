/*
 * Holds the name of one URL query parameter, the string "bs".
 */
package pl.velvolin.data.deeplinking.tracking

object UrlParameters {

    const val BS_PARAMETER = "bs"
}
