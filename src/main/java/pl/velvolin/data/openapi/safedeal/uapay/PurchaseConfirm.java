/*
 * Holds the result of confirming a purchase from JSON: a step name, several order identifiers, a
 * time, a delivery order number and a nested PaymentDetails. Jackson maps the private fields by
 * JSON key, so the Java name orderid matches the lowercase key, and unknown keys are dropped. The
 * object is Parcelable, with a fixed field order shared by writeToParcel and the Parcel
 * constructor.
 */
package pl.velvolin.data.openapi.safedeal.uapay;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PurchaseConfirm implements Parcelable {
    public PurchaseConfirm() {
    }

    @JsonProperty("step")
    private String step;
    @JsonProperty("orderid")
    private String orderid;
    /**
     * A long; a missing key leaves 0, so an absent time cannot be told apart from a zero one.
     */
    @JsonProperty("time")
    private long time;
    /**
     * The JSON key is the lowercase deliveryorder, unlike the camelCase keys below; each field
     * maps only by the exact annotation text.
     */
    @JsonProperty("deliveryorder")
    private long deliveryorder;
    @JsonProperty("sellerOrderId")
    private String sellerOrderId;
    @JsonProperty("buyerOrderId")
    private String buyerOrderId;
    @JsonProperty("internalOrderId")
    private String internalOrderId;
    @JsonProperty("payments")
    private PaymentDetails payments;


    public String getInternalOrderId() {
        return internalOrderId;
    }

    public String getOrderid() {
        return orderid;
    }

    public PaymentDetails getPayments() {
        return payments;
    }

    public long getTime() {
        return time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Two longs sit between strings here; reading one of them as a string, or shifting their
        // position, would misalign every later field.
        dest.writeString(step);
        dest.writeString(orderid);
        dest.writeLong(time);
        dest.writeLong(deliveryorder);
        dest.writeString(sellerOrderId);
        dest.writeString(buyerOrderId);
        dest.writeString(internalOrderId);
        dest.writeParcelable(payments, flags);
    }

    protected PurchaseConfirm(Parcel in) {
        step = in.readString();
        orderid = in.readString();
        time = in.readLong();
        deliveryorder = in.readLong();
        sellerOrderId = in.readString();
        buyerOrderId = in.readString();
        internalOrderId = in.readString();
        // The PaymentDetails class loader lets readParcelable find its CREATOR, which in turn
        // rebuilds the nested Delivery and Cod.
        payments = in.readParcelable(PaymentDetails.class.getClassLoader());
    }

    public static final Parcelable.Creator<PurchaseConfirm> CREATOR = new Parcelable.Creator<PurchaseConfirm>() {
        @Override
        public PurchaseConfirm createFromParcel(Parcel source) {
            return new PurchaseConfirm(source);
        }

        @Override
        public PurchaseConfirm[] newArray(int size) {
            return new PurchaseConfirm[size];
        }
    };
}
