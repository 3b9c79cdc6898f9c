/*
 * Holds the string keys used in posting, as compile-time constants in a single object.
 */
package com.syletia.olx.posting

object PostingNames {

    const val DEFAULT_MAX_PHOTOS_NO = "default_max_photos_no"
    const val ACTION = "action"
    const val DATA = "data"
    const val POST_FORM_MAP = "postAdFormMap"
    const val IS_PHONE_USERS = "isPhoneUsers"

}
