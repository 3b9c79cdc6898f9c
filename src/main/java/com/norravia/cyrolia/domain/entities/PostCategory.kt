package com.norravia.cyrolia.domain.entities

/** The posting categories that the car-parts module asks for by id. */
object PostCategory {
    /** Category ids as the parts taxonomy takes them. */
    enum class Ids(val value: Int) {
        PARTS(20)
    }
}
