/*
 * Carries the identifiers returned for a purchase payment, namely id, paymentId, key,
 * deliveryOrder and orderId, all as strings mapped from the same-named JSON keys. It is
 * Parcelable: five strings are written and read back in the same order, and unknown JSON keys are
 * skipped.
 */
package pl.velvolin.data.openapi.safedeal.uapay;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PurchasePay implements Parcelable {
    public PurchasePay(){}


    @JsonProperty("id")
    private String id;
    @JsonProperty("paymentId")
    private String paymentId;
    @JsonProperty("key")
    private String key;
    /**
     * Here deliveryOrder is a string, while PurchaseConfirm keeps its deliveryorder as a long.
     */
    @JsonProperty("deliveryOrder")
    private String deliveryOrder;
    @JsonProperty("orderId")
    private String orderId;

    public String getDeliveryOrder() {
        return deliveryOrder;
    }

    public String getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPaymentId() {
        return paymentId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings are positional in the parcel; swapping two lines here without swapping them in
        // the constructor would quietly exchange their values, because both are strings.
        dest.writeString(id);
        dest.writeString(paymentId);
        dest.writeString(key);
        dest.writeString(deliveryOrder);
        dest.writeString(orderId);
    }

    protected PurchasePay(Parcel in) {
        id = in.readString();
        paymentId = in.readString();
        key = in.readString();
        deliveryOrder = in.readString();
        orderId = in.readString();
    }

    /**
     * Rebuilds a PurchasePay through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<PurchasePay> CREATOR = new Parcelable.Creator<PurchasePay>() {
        @Override
        public PurchasePay createFromParcel(Parcel source) {
            return new PurchasePay(source);
        }

        @Override
        public PurchasePay[] newArray(int size) {
            return new PurchasePay[size];
        }
    };
}
