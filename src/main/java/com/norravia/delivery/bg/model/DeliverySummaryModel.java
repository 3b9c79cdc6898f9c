/*
 * Holds the eight display strings of a delivery summary, namely three addresses, quantity, weight
 * and three formatted prices, and carries them between components as a Parcelable. The create
 * factory derives every string from DeliveryDetails, using the Context for localized text; the
 * Parcel constructor and writeToParcel read and write the same fields in the same order, and the
 * two must change together when a field is added.
 */
package com.norravia.delivery.bg.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.norravia.delivery.bg.fragment.PriceDivision;

import modules.app.features.delivery.R;
import modules.app.features.delivery.domain.DeliveryAddress;
import modules.app.features.delivery.model.DeliveryDetails;
import modules.app.features.delivery.presentation.AddressFormatter;
import modules.app.features.delivery.presentation.DeliveryFees;
import modules.app.features.delivery.presentation.PriceDivisionCalculator;

public class DeliverySummaryModel implements Parcelable {

    /**
     * Used by Parcel to rebuild instances; createFromParcel delegates to the Parcel constructor
     * and newArray gives an array of nulls of the requested size.
     */
    public static final Creator<DeliverySummaryModel> CREATOR = new Creator<DeliverySummaryModel>() {
        @Override
        public DeliverySummaryModel createFromParcel(Parcel in) {
            return new DeliverySummaryModel(in);
        }

        @Override
        public DeliverySummaryModel[] newArray(int size) {
            return new DeliverySummaryModel[size];
        }
    };
    public String pickupAddress;
    public String buyerAddress;
    public String sellerAddress;
    public String quantity;
    public String weight;
    /**
     * The three division fields hold the sender, receiver and full price, already formatted, in
     * that order as set by create.
     */
    public String firstDivision;
    public String secondDivision;
    public String thirdDivision;

    public DeliverySummaryModel(String pickupAddress, String buyerAddress, String sellerAddress,
            String quantity, String weight,
            String firstDivision, String secondDivision, String thirdDivision) {
        this.pickupAddress = pickupAddress;
        this.buyerAddress = buyerAddress;
        this.sellerAddress = sellerAddress;
        this.quantity = quantity;
        this.weight = weight;
        this.firstDivision = firstDivision;
        this.secondDivision = secondDivision;
        this.thirdDivision = thirdDivision;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; a null written with
     * writeString reads back as null, so null fields survive the round trip.
     */
    public DeliverySummaryModel(Parcel in) {
        pickupAddress = in.readString();
        buyerAddress = in.readString();
        sellerAddress = in.readString();
        quantity = in.readString();
        weight = in.readString();
        firstDivision = in.readString();
        secondDivision = in.readString();
        thirdDivision = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pickupAddress);
        dest.writeString(buyerAddress);
        dest.writeString(sellerAddress);
        dest.writeString(quantity);
        dest.writeString(weight);
        dest.writeString(firstDivision);
        dest.writeString(secondDivision);
        dest.writeString(thirdDivision);
    }

    /**
     * The sender address yields both the pickup text and the seller address, the receiver address
     * yields the buyer address, the fees yield quantity and weight, and the prices yield the three
     * divisions.
     */
    public static DeliverySummaryModel create(Context context, DeliveryDetails deliveryDetails) {
        DeliveryAddress receiverAddress = deliveryDetails.getReceiverAddress();
        DeliveryAddress senderAddress = deliveryDetails.getSenderAddress();
        AddressFormatter pickupFormat = new AddressFormatter(senderAddress);
        AddressFormatter buyerFormat = new AddressFormatter(receiverAddress);

        // Pickup defaults to the office text and becomes the parcel-pickup text only when
        // isParcelPickup is true for the sender address.
        String pickupAddress = context.getString(R.string.delivery_address_from_office);
        if (pickupFormat.isParcelPickup()) {
            pickupAddress = context.getString(R.string.delivery_address_parcel_pickup);
        }

        String buyerAddress = buyerFormat.getAddressText().asString(context);
        String sellerAddress = pickupFormat.getAddressText().asString(context);
        DeliveryFees deliveryFees = new DeliveryFees(deliveryDetails.getFees());
        int quantity = deliveryFees.getQuantity();
        // Both are ints turned into bare strings with String.valueOf, so a quantity of 3 and a
        // weight of 2 are stored as "3" and "2" with no units.
        int weight = deliveryFees.getWeight();

        PriceDivisionCalculator priceDivisionCalculator = new PriceDivisionCalculator(deliveryDetails.getPrices());
        PriceDivision priceDivision = priceDivisionCalculator.calculate();

        // Argument order maps sender price to firstDivision, receiver price to secondDivision and
        // full price to thirdDivision; swapping them would mislabel the prices on screen.
        return new DeliverySummaryModel(pickupAddress, buyerAddress, sellerAddress,
                String.valueOf(quantity), String.valueOf(weight),
                priceDivision.formatPrice(priceDivision.getSenderPrice()),
                priceDivision.formatPrice(priceDivision.getReceiverPrice()),
                priceDivision.formatPrice(priceDivision.getFullPrice()));
    }

    /**
     * The getters return the stored strings unchanged; the fields are public, so they can also be
     * read or replaced directly.
     */
    public String getQuantity() {
        return quantity;
    }

    public String getSellerAddress() {
        return sellerAddress;
    }

    public String getSecondDivision() {
        return secondDivision;
    }

    public String getBuyerAddress() {
        return buyerAddress;
    }

    public String getFirstDivision() {
        return firstDivision;
    }

    public String getPickupAddress() {
        return pickupAddress;
    }

    public String getThirdDivision() {
        return thirdDivision;
    }

    public String getWeight() {
        return weight;
    }
}
