/*
 * Models a delivery service point that can be decoded through kotlinx.serialization and passed
 * between Android components as a Parcelable. Parcel writing and reading are hand-written in
 * pairs, so each writeToParcel must emit fields in exactly the order its Parcel constructor
 * consumes them. Non-null fields are written directly, while each nullable boolean, nested object
 * or collection is preceded by an int presence flag. Nested types (Address, Coordinates,
 * OpeningHour, TimePeriod) each write themselves in place inside the parent's stream, and
 * ServicePointResource with Attributes describe an id, type and attributes layout for decoding.
 */
package com.norravia.delivery.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.norravia.delivery.data.remote.DaysOfWeek
import kotlinx.serialization.Serializable

/**
 * Serialization goes through the named ServicePointSerializer instead of a plugin-generated
 * serializer for this class.
 */
@Serializable(ServicePointSerializer::class)
class ServicePoint(
    val id: String,
    val operator: String?,
    val address: Address?,
    private val brand: String?,
    private val canDeliverTo: Boolean?,
    private val canPostFrom: Boolean?,
    private val codPossible: Boolean?,
    val coordinates: Coordinates,
    val description: String?,
    val open24by7: Boolean?,
    val openingHours: Map<DaysOfWeek, OpeningHour>?
) : Parcelable {

    // Each nullable value is preceded by an int flag telling whether it is present
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        if (parcel.readInt() != 0) Address.CREATOR.createFromParcel(parcel) else null,
        parcel.readString(),
        with(parcel) { if (readInt() != 0) readInt() != 0 else null },
        with(parcel) { if (readInt() != 0) readInt() != 0 else null },
        with(parcel) { if (readInt() != 0) readInt() != 0 else null },
        Coordinates.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        with(parcel) {
            // open24by7 comes after the description string, matching its position in
            // writeToParcel.
            if (readInt() != 0) readInt() != 0 else null
        },
        with(parcel) {
            // The map is encoded as a presence flag, an entry count, then for each entry the enum
            // name followed by that OpeningHour's own fields.
            if (readInt() != 0) {
                val size = readInt()
                mutableMapOf<DaysOfWeek, OpeningHour>().apply {
                    for (i in 0 until size) {
                        // valueOf throws IllegalArgumentException if the stored name matches no
                        // DaysOfWeek constant, so renaming a constant breaks reading of parcels
                        // written before the rename.
                        val key = DaysOfWeek.valueOf(readString()!!)
                        // Inside apply, this is the map, so the label this@with is needed to hand
                        // the Parcel itself to the nested reader.
                        val value = OpeningHour.CREATOR.createFromParcel(this@with)

                        put(key, value)
                    }
                }
            } else {
                null
            }
        }
    )


    /**
     * The type property is private, so callers can only read id and attributes.
     */
    @Serializable
    data class ServicePointResource(
        val id: String, private val type: String, val attributes: Attributes
    )

    /**
     * Every property except coordinates defaults to null, so absent keys decode as null, while a
     * payload with no coordinates fails to decode.
     */
    @Serializable
    data class Attributes(
        val operator: String? = null,
        val address: Address? = null,
        val brand: String? = null,
        val canDeliverTo: Boolean? = null,
        val canPostFrom: Boolean? = null,
        val codPossible: Boolean? = null,
        val coordinates: Coordinates,
        val description: String? = null,
        val open24by7: Boolean? = null,
        val openingHours: Map<DaysOfWeek, OpeningHour>? = null
    )

    /**
     * Parcel layout: openAllDay as an int, then a flag and the day name, then a flag, a count and
     * each TimePeriod in list order.
     */
    @Serializable
    data class OpeningHour(
        val openAllDay: Boolean, val dayOfWeek: DaysOfWeek? = null, val timePeriods: List<TimePeriod>? = null
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            if (parcel.readInt() != 0) DaysOfWeek.valueOf(parcel.readString()!!) else null,
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                mutableListOf<TimePeriod>().apply {
                    for (i in 0 until size) {
                        add(TimePeriod.CREATOR.createFromParcel(parcel))
                    }
                }
            } else {
                null
            }
        )

        // Must mirror the constructor above; for openAllDay=true, no day and two periods the ints
        // are 1, 0, 1, 2, followed by the two periods' strings.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (openAllDay) 1 else 0)
            if (dayOfWeek != null) {
                parcel.writeInt(1)
                parcel.writeString(dayOfWeek.name)
            } else {
                parcel.writeInt(0)
            }

            if (timePeriods != null) {
                parcel.writeInt(1)
                parcel.writeInt(timePeriods.size)
                for (timePeriod in timePeriods) {
                    timePeriod.writeToParcel(parcel, 0)
                }
            } else {
                parcel.writeInt(0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<OpeningHour> {
            override fun createFromParcel(parcel: Parcel): OpeningHour {
                return OpeningHour(parcel)
            }

            override fun newArray(size: Int): Array<OpeningHour?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Both strings are read back with !!, which holds because the non-null properties are always
     * written as non-null strings.
     */
    @Serializable
    data class TimePeriod(val from: String, val till: String) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString()!!, parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(from)
            parcel.writeString(till)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<TimePeriod> {
            override fun createFromParcel(parcel: Parcel): TimePeriod {
                return TimePeriod(parcel)
            }

            override fun newArray(size: Int): Array<TimePeriod?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * No presence flag is written because both doubles are non-null; the parent reads Coordinates
     * unconditionally for the same reason.
     */
    @Serializable
    data class Coordinates(
        val latitude: Double, val longitude: Double
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readDouble(), parcel.readDouble()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeDouble(latitude)
            parcel.writeDouble(longitude)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Coordinates> {
            override fun createFromParcel(parcel: Parcel): Coordinates {
                return Coordinates(parcel)
            }

            override fun newArray(size: Int): Array<Coordinates?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The three strings are written and read in the fixed order city, postalCode, street.
     */
    @Serializable
    data class Address(
        val city: String, val postalCode: String, val street: String
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString()!!, parcel.readString()!!, parcel.readString()!!
        )

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(city)
            parcel.writeString(postalCode)
            parcel.writeString(street)
        }

        companion object CREATOR : Parcelable.Creator<Address> {
            override fun createFromParcel(parcel: Parcel): Address {
                return Address(parcel)
            }

            override fun newArray(size: Int): Array<Address?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Field order here is the contract the Parcel constructor reads back; inserting, removing or
     * reordering a write without the matching read shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(operator)
        if (address != null) {
            parcel.writeInt(1)
            parcel.let { address.writeToParcel(it, 0) }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(brand)
        // A nullable boolean takes two ints when present and one when absent: false gives 1, 0,
        // and null gives just 0.
        if (canDeliverTo != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (canDeliverTo) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (canPostFrom != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (canPostFrom) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (codPossible != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (codPossible) 1 else 0)
        } else {
            parcel.writeInt(0)
        }

        // Coordinates is non-null, so it is written with no flag.
        coordinates.writeToParcel(parcel, 0)

        parcel.writeString(description)

        if (open24by7 != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (open24by7) 1 else 0)
        } else {
            parcel.writeInt(0)
        }

        if (openingHours != null) {
            parcel.writeInt(1)
            parcel.writeInt(openingHours.size)
            // Entries go out in the map's iteration order; the reader rebuilds them into
            // mutableMapOf, a LinkedHashMap, which keeps that order.
            for ((key, value) in openingHours) {
                parcel.writeString(key.name)
                value.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares all eleven constructor properties, including the private ones that callers cannot
     * read.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ServicePoint) return false


        return id == other.id &&
                operator == other.operator &&
                address == other.address &&
                brand == other.brand &&
                canDeliverTo == other.canDeliverTo &&
                canPostFrom == other.canPostFrom &&
                codPossible == other.codPossible &&
                coordinates == other.coordinates &&
                description == other.description &&
                open24by7 == other.open24by7 &&
                openingHours == other.openingHours
    }

    /**
     * Uses the same properties as equals so equal instances hash equally; each null contributes 0
     * and each step multiplies the running total by 31 before adding.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (operator?.hashCode() ?: 0)
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (brand?.hashCode() ?: 0)
        result = 31 * result + (canDeliverTo?.hashCode() ?: 0)
        result = 31 * result + (canPostFrom?.hashCode() ?: 0)
        result = 31 * result + (codPossible?.hashCode() ?: 0)
        result = 31 * result + coordinates.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (open24by7?.hashCode() ?: 0)
        result = 31 * result + (openingHours?.hashCode() ?: 0)
        return result
    }

    /**
     * Includes the private properties too, so logged output shows brand and the three capability
     * flags.
     */
    override fun toString(): String {
        return "ServicePoint(id=$id, operator=$operator, address=$address, brand=$brand, canDeliverTo=$canDeliverTo, canPostFrom=$canPostFrom, codPossible=$codPossible, coordinates=$coordinates, description=$description, open24by7=$open24by7, openingHours=$openingHours)"
    }

    /**
     * Android finds the creator through a static CREATOR field, which naming the companion object
     * CREATOR provides; newArray returns an all-null array of the requested size for the framework
     * to fill.
     */
    companion object CREATOR : Parcelable.Creator<ServicePoint> {
        override fun createFromParcel(parcel: Parcel): ServicePoint {
            return ServicePoint(parcel)
        }

        override fun newArray(size: Int): Array<ServicePoint?> {
            return arrayOfNulls(size)
        }
    }

}
