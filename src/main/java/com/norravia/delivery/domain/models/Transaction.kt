/*
 * Models a delivery transaction, with its ad, order and price breakdown, shipment, service points,
 * contacts and status, so it can be decoded from JSON through kotlinx.serialization and passed
 * between Android components as a Parcelable. Each nested type writes its fields to a Parcel in a
 * fixed order, and its CREATOR reads them back in exactly that order. The outer Transaction builds
 * its parcel by calling each child's writeToParcel in turn and reads it back through each child's
 * CREATOR. Nullable children are preceded by an int flag (1 present, 0 absent), and enums travel
 * as their name strings and are restored with valueOf.
 */
package com.norravia.delivery.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.norravia.common.datetime.OffsetDateTimeSerializer
import com.norravia.delivery.data.remote.DaysOfWeek
import com.norravia.delivery.domain.models.ServicePoint.OpeningHour
import java.time.OffsetDateTime
import kotlinx.serialization.Serializable

/**
 * JSON decoding of the whole transaction is handled by TransactionSerializer rather than a
 * generated serializer, while the nested types below use generated ones; TransactionResource and
 * Attributes describe the decoded shape.
 */
@Serializable(TransactionSerializer::class)
data class Transaction(
    val id: String,
    val status: TransactionStatus,
    val ad: Ad,
    val order: Order,
    val shipment: Shipment?,
    val destinationPoint: ServicePoint,
    val packingPoint: ServicePoint?,
    val buyer: Contact?,
    val seller: Contact?,
    val statusReason: StatusReason?,
    val paymentMethod: PaymentMethod
) : Parcelable {
    /**
     * Wrapper that pairs an id and a type string with the Attributes object holding the
     * transaction's fields.
     */
    @Serializable
    data class TransactionResource(
        val attributes: Attributes,
        val id: String,
        val type: String
    )

    /**
     * Fields that default to null may be absent from the JSON, but ad, order, status,
     * destinationPoint and paymentMethod have no default and must be present for decoding to
     * succeed; statusReason and paymentMethod are decoded by their own serializers.
     */
    @Serializable
    data class Attributes(
        val ad: Ad,
        val order: Order,
        val shipment: Shipment? = null,
        val status: TransactionStatus,
        val destinationPoint: ServicePoint,
        val packingPoint: ServicePoint? = null,
        val buyer: Contact? = null,
        val seller: Contact? = null,
        @Serializable(with = StatusReasonSerializer::class) val statusReason: StatusReason? = null,
        @Serializable(with = PaymentMethodSerializer::class) val paymentMethod: PaymentMethod
    )

    @Serializable
    data class Ad(
        val id: String,
        val image: String? = null,
        val title: String,
        val url: String
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Ad> = object : Parcelable.Creator<Ad> {
                override fun createFromParcel(parcel: Parcel): Ad {
                    // Arguments are read in write order (id, image, title, url); only image may
                    // come back null, and a null read for any other field throws at the !!
                    // assertion.
                    return Ad(
                        parcel.readString()!!, parcel.readString(), parcel.readString()!!, parcel.readString()!!
                    )
                }

                // Each newArray in this file only allocates an empty array of the requested size
                // for the Parcelable framework.
                override fun newArray(size: Int): Array<Ad?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Each describeContents in this file returns 0 because none of these types writes file
         * descriptors into the parcel.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The flags argument is ignored here and in every other writeToParcel in this file; nested
         * writers are always passed 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(image)
            parcel.writeString(title)
            parcel.writeString(url)
        }
    }

    @Serializable
    data class Order(
        val confirmationDeadline: ConfirmationDeadline,
        @Serializable(with = OffsetDateTimeSerializer::class) val createdAt: OffsetDateTime,
        val id: String,
        val price: Price
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Order> = object : Parcelable.Creator<Order> {
                // ConfirmationDeadline and Price are read inline with no presence flag because
                // both are non-null, so their CREATORs must consume exactly the bytes their
                // writeToParcel produced or every later field shifts.
                override fun createFromParcel(parcel: Parcel): Order {
                    return Order(
                        ConfirmationDeadline.CREATOR.createFromParcel(parcel),
                        parcel.readSerializable() as OffsetDateTime,
                        parcel.readString()!!,
                        Price.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<Order?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            confirmationDeadline.writeToParcel(parcel, 0)
            // OffsetDateTime is written through Java serialization, and the read side casts the
            // result back, so the two calls must stay paired.
            parcel.writeSerializable(createdAt)
            parcel.writeString(id)
            price.writeToParcel(parcel, 0)
        }
    }

    @Serializable
    data class ConfirmationDeadline(
        val days: Int
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ConfirmationDeadline> = object : Parcelable.Creator<ConfirmationDeadline> {
                override fun createFromParcel(parcel: Parcel): ConfirmationDeadline {
                    // A single int is the whole parcel layout for this type.
                    return ConfirmationDeadline(parcel.readInt())
                }

                override fun newArray(size: Int): Array<ConfirmationDeadline?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(days)
        }
    }

    @Serializable
    data class ServicePoint(
        val operator: String,
        val city: String,
        val postalCode: String,
        val street: String,
        val open24by7: Boolean,
        val description: String? = null,
        val openingHours: Map<DaysOfWeek, OpeningHour>? = null
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ServicePoint> = object : Parcelable.Creator<ServicePoint> {
                override fun createFromParcel(parcel: Parcel): ServicePoint {
                    // Read order mirrors writeToParcel: operator, city, postal code and street
                    // (all required), the 24/7 flag as an int where any nonzero value is true,
                    // then the optional description and the optional opening-hours map.
                    return ServicePoint(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt() != 0,
                        parcel.readString(),
                        if (parcel.readInt() != 0) {
                            val size = parcel.readInt()
                            val map = mutableMapOf<DaysOfWeek, OpeningHour>()
                            for (i in 0 until size) {
                                // DaysOfWeek.valueOf throws IllegalArgumentException if the stored
                                // name matches no constant, so the name written by key.name must
                                // round-trip unchanged.
                                map[DaysOfWeek.valueOf(parcel.readString()!!)] =
                                    OpeningHour.CREATOR.createFromParcel(parcel)
                            }
                            map
                        } else null
                    )
                }

                override fun newArray(size: Int): Array<ServicePoint?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(operator)
            parcel.writeString(city)
            parcel.writeString(postalCode)
            parcel.writeString(street)
            parcel.writeInt(if (open24by7) 1 else 0)
            parcel.writeString(description)
            // Null and empty maps stay distinct: null writes just 0, while an empty map writes 1
            // then 0. For example, a map with MONDAY and FRIDAY writes 1, 2, "MONDAY", its hours,
            // "FRIDAY", its hours.
            if (openingHours != null) {
                parcel.writeInt(1)
                parcel.writeInt(openingHours.size)
                openingHours.forEach { (key, value) ->
                    parcel.writeString(key.name)
                    value.writeToParcel(parcel, 0)
                }
            } else {
                parcel.writeInt(0)
            }
        }
    }

    /**
     * All three fields are nullable strings, which Parcel.writeString and readString carry
     * directly, so no presence flags are needed.
     */
    @Serializable
    data class Contact(
        val userId: String?, val name: String?, val phone: String?
    ) : Parcelable {
        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Contact> = object : Parcelable.Creator<Contact> {
                override fun createFromParcel(parcel: Parcel): Contact {
                    return Contact(parcel.readString(), parcel.readString(), parcel.readString())
                }

                override fun newArray(size: Int): Array<Contact?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(userId)
            parcel.writeString(name)
            parcel.writeString(phone)
        }
    }

    /**
     * Layout is a component count, each Component in list order, then the Total; two components
     * give 2, component one, component two, total.
     */
    @Serializable
    data class Price(
        val components: @JvmSuppressWildcards List<Component>, val total: Total
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Price> = object : Parcelable.Creator<Price> {
                override fun createFromParcel(parcel: Parcel): Price {
                    // The count read here must match the number of components written, because the
                    // Total is read from the bytes immediately after the last component.
                    val size = parcel.readInt()
                    val list = ArrayList<Component>(size)
                    for (i in 0 until size) {
                        list.add(Component.CREATOR.createFromParcel(parcel))
                    }
                    return Price(list, Total.CREATOR.createFromParcel(parcel))
                }

                override fun newArray(size: Int): Array<Price?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(components.size)
            // List order is preserved, so components come back in the same sequence they were
            // written.
            components.forEach { it.writeToParcel(parcel, 0) }
            total.writeToParcel(parcel, 0)
        }
    }

    /**
     * The label map is written as a size followed by key and value string pairs, and the Value
     * comes last.
     */
    @Serializable
    data class Component(
        val code: String, val label: @JvmSuppressWildcards Map<String, String>, val value: Value
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Component> = object : Parcelable.Creator<Component> {
                override fun createFromParcel(parcel: Parcel): Component {
                    val code = parcel.readString()!!
                    val labelSize = parcel.readInt()
                    val map = mutableMapOf<String, String>()
                    for (i in 0 until labelSize) {
                        // Both the key and the value are asserted non-null, so the rebuilt label
                        // map never holds nulls; a null in the parcel throws here.
                        map[parcel.readString()!!] = parcel.readString()!!
                    }
                    return Component(code, map, Value.CREATOR.createFromParcel(parcel))
                }

                override fun newArray(size: Int): Array<Component?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(code)
            parcel.writeInt(label.size)
            label.forEach { (key, value) ->
                parcel.writeString(key)
                parcel.writeString(value)
            }
            value.writeToParcel(parcel, 0)
        }
    }

    /**
     * Value and Total share the same layout, an int amount followed by a currency string, but they
     * are separate types with separate CREATORs.
     */
    @Serializable
    data class Value(
        val amount: Int, val currency: String
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Value> = object : Parcelable.Creator<Value> {
                override fun createFromParcel(parcel: Parcel): Value {
                    return Value(parcel.readInt(), parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<Value?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(amount)
            parcel.writeString(currency)
        }
    }

    /**
     * Read back by Price after all components, so its position in the parcel depends on the
     * component count written before it.
     */
    @Serializable
    data class Total(
        val amount: Int, val currency: String
    ) : Parcelable {
        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Total> = object : Parcelable.Creator<Total> {
                override fun createFromParcel(parcel: Parcel): Total {
                    return Total(parcel.readInt(), parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<Total?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(amount)
            parcel.writeString(currency)
        }
    }

    /**
     * labelUrl travels as a nullable string, while the two optional objects each get an int
     * presence flag before their own data.
     */
    @Serializable
    data class Shipment(
        val labelUrl: String? = null,
        val packagePostingDeadline: PackagePostingDeadline? = null,
        val tracking: Tracking? = null
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Shipment> = object : Parcelable.Creator<Shipment> {
                override fun createFromParcel(parcel: Parcel): Shipment {
                    return Shipment(
                        parcel.readString(),
                        if (parcel.readInt() != 0) PackagePostingDeadline.CREATOR.createFromParcel(parcel) else null,
                        if (parcel.readInt() != 0) Tracking.CREATOR.createFromParcel(parcel) else null
                    )
                }

                override fun newArray(size: Int): Array<Shipment?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(labelUrl)
            // The flag is written before the nested object so the reader knows whether to call the
            // child's CREATOR or return null.
            if (packagePostingDeadline != null) {
                parcel.writeInt(1)
                packagePostingDeadline.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
            if (tracking != null) {
                parcel.writeInt(1)
                tracking.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
        }
    }

    @Serializable
    data class PackagePostingDeadline(
        val days: Int
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PackagePostingDeadline> =
                object : Parcelable.Creator<PackagePostingDeadline> {
                    override fun createFromParcel(parcel: Parcel): PackagePostingDeadline {
                        // Same single-int layout as ConfirmationDeadline, kept as a separate type.
                        return PackagePostingDeadline(parcel.readInt())
                    }

                    override fun newArray(size: Int): Array<PackagePostingDeadline?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(days)
        }
    }

    @Serializable
    data class Tracking(
        val id: String,
        val url: String
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Tracking> = object : Parcelable.Creator<Tracking> {
                override fun createFromParcel(parcel: Parcel): Tracking {
                    // Both strings are required, so a null read here throws at the !! assertion.
                    return Tracking(parcel.readString()!!, parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<Tracking?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(url)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order is id, status name, ad, order, flagged shipment, destinationPoint, flagged
     * packingPoint, flagged buyer, flagged seller, flagged statusReason name, and paymentMethod
     * name; createFromParcel below depends on this exact sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(status.name)
        ad.writeToParcel(parcel, 0)
        order.writeToParcel(parcel, 0)
        // The let block ends with a Unit-returning call, which is never null, so the elvis branch
        // writes 0 only when shipment itself is null; the same pattern holds for the other
        // optional fields below.
        shipment?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)

        destinationPoint.writeToParcel(parcel, 0)
        packingPoint?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)

        buyer?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)

        seller?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)

        // Unlike the other optional fields, the reason is written as its enum name after the flag
        // rather than as a nested parcel.
        statusReason?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)

        // paymentMethod is non-null and written as its name with no flag; PaymentMethod.valueOf
        // must be able to resolve this name when reading back.
        parcel.writeString(paymentMethod.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Transaction> = object : Parcelable.Creator<Transaction> {
            // Kotlin evaluates named arguments in the order they appear at the call site, so this
            // list also sets the read order; moving an argument would still compile but would
            // misalign every read after it.
            override fun createFromParcel(parcel: Parcel): Transaction {
                return Transaction(
                    id = parcel.readString()!!,
                    status = TransactionStatus.valueOf(parcel.readString()!!),
                    ad = Ad.CREATOR.createFromParcel(parcel),
                    order = Order.CREATOR.createFromParcel(parcel),
                    shipment = if (parcel.readInt() != 0) Shipment.CREATOR.createFromParcel(parcel) else null,
                    destinationPoint = ServicePoint.CREATOR.createFromParcel(parcel),
                    packingPoint = if (parcel.readInt() != 0) ServicePoint.CREATOR.createFromParcel(parcel) else null,
                    buyer = if (parcel.readInt() != 0) Contact.CREATOR.createFromParcel(parcel) else null,
                    seller = if (parcel.readInt() != 0) Contact.CREATOR.createFromParcel(parcel) else null,
                    statusReason = if (parcel.readInt() != 0) StatusReason.valueOf(parcel.readString()!!) else null,
                    paymentMethod = PaymentMethod.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<Transaction?> {
                return arrayOfNulls(size)
            }
        }
    }
}
