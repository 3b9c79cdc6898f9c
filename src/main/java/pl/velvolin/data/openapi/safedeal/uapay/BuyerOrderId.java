/*
 * Holds a buyer's order id, phone and weight read from JSON, and passes them between Android
 * components as a Parcelable. Jackson fills the private fields after the no-arg constructor runs
 * and skips unknown keys. writeToParcel and the Parcel constructor must keep the same field order.
 */
package pl.velvolin.data.openapi.safedeal.uapay;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BuyerOrderId implements Parcelable {
    public BuyerOrderId(){}

    @JsonProperty("buyerorderid")
    private String buyerOrderid;
    /**
     * The JSON key weightInGrams lands here, so the value is in grams; a missing key leaves 0.
     */
    @JsonProperty("weightInGrams")
    private int maxWeight;
    @JsonProperty("buyerPhone")
    private String buyerPhone;

    public String getBuyerPhone() {
        return buyerPhone;
    }

    public int getMaxWeight() {
        return maxWeight;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is buyerOrderid, buyerPhone, maxWeight; the Parcel constructor reads in
        // exactly this order, so change both places together.
        dest.writeString(buyerOrderid);
        dest.writeString(buyerPhone);
        dest.writeInt(maxWeight);
    }

    protected BuyerOrderId(Parcel in) {
        buyerOrderid = in.readString();
        buyerPhone = in.readString();
        maxWeight = in.readInt();
    }

    /**
     * Android calls this to rebuild instances from a Parcel through the protected constructor.
     */
    public static final Parcelable.Creator<BuyerOrderId> CREATOR = new Parcelable.Creator<BuyerOrderId>() {
        @Override
        public BuyerOrderId createFromParcel(Parcel source) {
            return new BuyerOrderId(source);
        }

        @Override
        public BuyerOrderId[] newArray(int size) {
            return new BuyerOrderId[size];
        }
    };
}
