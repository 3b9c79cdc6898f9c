/*
 * Holds the fixed texts of a delivery summary screen as eight strings. createSummary derives them
 * from a DeliveryInfo: the pickup label, the formatted sender and receiver addresses, the package
 * count and limit, and three formatted prices. The Parcel methods carry the model between
 * components and must read the fields in the order they are written.
 */
package pl.velvolin.delivery.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import pl.tablica.R;
import pl.velvolin.delivery.data.DeliveryPoint;
import pl.velvolin.delivery.data.wrapper.DeliveryPointView;
import pl.velvolin.delivery.data.wrapper.PriceDivisionCalculator;
import pl.velvolin.delivery.data.wrapper.ParcelLimits;
import pl.velvolin.delivery.fragment.PriceDivision;

public class DeliverySummaryModel implements Parcelable {

    private String pickupPoint;
    private String senderAddress;
    private String receiverAddress;
    private String packageCount;
    private String packageLimit;
    /**
     * The three price fields hold the sender's share, the receiver's share and the full price, in
     * that order, as set by createSummary.
     */
    private String firstPrice;
    private String secondPrice;
    private String thirdPrice;

    public DeliverySummaryModel(String pickupPoint,
                                String senderAddress,
                                String receiverAddress,
                                String packageCount,
                                String packageLimit,
                                String firstPrice,
                                String secondPrice,
                                String thirdPrice) {
        this.pickupPoint = pickupPoint;
        this.senderAddress = senderAddress;
        this.receiverAddress = receiverAddress;
        this.packageCount = packageCount;
        this.packageLimit = packageLimit;
        this.firstPrice = firstPrice;
        this.secondPrice = secondPrice;
        this.thirdPrice = thirdPrice;
    }

    /**
     * Needs a Context because the labels and addresses come from string resources and from
     * locale-aware formatting.
     */
    public static DeliverySummaryModel createSummary(Context ctx, DeliveryInfo deliveryInfo) {
        DeliveryPoint from = deliveryInfo.getFrom();
        DeliveryPoint to = deliveryInfo.getTo();
        DeliveryPointView toView = new DeliveryPointView(to);
        DeliveryPointView fromView = new DeliveryPointView(from);

        String fromOffice = ctx.getString(R.string.delivery_address_from_office);
        // The destination decides the label: a parcel pickup point gets the pickup text, and
        // anything else gets the office text.
        String pickupPoint = toView.isPickupPoint() ? ctx.getString(R.string.delivery_address_parcel_pickup) : fromOffice;

        String senderAddress = fromView.getAddress().format(ctx);
        String receiverAddress = toView.getAddress().format(ctx);

        ParcelLimits parcelLimits = new ParcelLimits(deliveryInfo.getParcel());
        // Count and limit are kept as ints only until they are stored as strings, for example "2"
        // and "5".
        int packageCount = parcelLimits.getPackageCount();
        int packageLimit = parcelLimits.getPackageLimit();

        PriceDivisionCalculator priceDivisionCalculator = new PriceDivisionCalculator(deliveryInfo.getPricing());
        // PriceDivisionCalculator splits the pricing, and the same PriceDivision both supplies
        // each amount and formats it.
        PriceDivision priceDivision = priceDivisionCalculator.calculate();

        // Argument order has to match the constructor's parameter order, because every parameter
        // is a String and a swap would still compile.
        return new DeliverySummaryModel(pickupPoint,
          senderAddress,
          receiverAddress,
          String.valueOf(packageCount),
          String.valueOf(packageLimit),
          priceDivision.formatAmount(priceDivision.getSenderPrice()),
          priceDivision.formatAmount(priceDivision.getReceiverPrice()),
          priceDivision.formatAmount(priceDivision.getFullPrice()));
    }

    public String getPackageCount() {
        return packageCount;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public String getSecondPrice() {
        return secondPrice;
    }

    public String getSenderAddress() {
        return senderAddress;
    }

    public String getFirstPrice() {
        return firstPrice;
    }

    public String getPickupPoint() {
        return pickupPoint;
    }

    public String getThirdPrice() {
        return thirdPrice;
    }

    public String getPackageLimit() {
        return packageLimit;
    }

    /**
     * Rebuilds instances through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<DeliverySummaryModel> CREATOR = new Parcelable.Creator<DeliverySummaryModel>() {
        public DeliverySummaryModel createFromParcel(Parcel in) {
            return new DeliverySummaryModel(in);
        }

        public DeliverySummaryModel[] newArray(int size) {
            return new DeliverySummaryModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This write order is the contract that the Parcel constructor reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pickupPoint);
        dest.writeString(this.senderAddress);
        dest.writeString(this.receiverAddress);
        dest.writeString(this.packageCount);
        dest.writeString(this.packageLimit);
        dest.writeString(this.firstPrice);
        dest.writeString(this.secondPrice);
        dest.writeString(this.thirdPrice);
    }

    protected DeliverySummaryModel(Parcel in) {
        this.pickupPoint = in.readString();
        this.senderAddress = in.readString();
        this.receiverAddress = in.readString();
        this.packageCount = in.readString();
        this.packageLimit = in.readString();
        this.firstPrice = in.readString();
        this.secondPrice = in.readString();
        this.thirdPrice = in.readString();
    }
}
