/*
 * Parcelable parameter object holding ad details as strings: language, ad id, title, URL, price
 * and a phone number, each bound by Jackson to its annotated JSON property. Callers fill it
 * through the no-argument constructor and setters. adPrice and adURL have setters but no getters,
 * so they leave the object only through JSON serialization of the annotated fields or through the
 * parcel. The Parcel constructor reads the six strings in the order writeToParcel writes them.
 */
package pl.velvolin.data.openapi.parameters.safedeal.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PurchaseCost implements Parcelable {

    /**
     * Every new instance starts with "ru". Jackson replaces it only when the JSON contains "lang".
     * The Parcel constructor replaces it with the stored value, which is null if null was written.
     */
    @JsonProperty("lang")
    private String lang = "ru";

    @JsonProperty("adId")
    private String adId;

    @JsonProperty("adTitle")
    private String adTitle;

    @JsonProperty("adURL")
    private String adURL;

    @JsonProperty("adPrice")
    private String adPrice;

    @JsonProperty("phone")
    private String phone;

    public PurchaseCost() {
    }

    public String getAdId() {
        return adId;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public String getLang() {
        return lang;
    }

    public String getPhone() {
        return phone;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdPrice(String adPrice) {
        this.adPrice = adPrice;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

    public void setAdURL(String adURL) {
        this.adURL = adURL;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.lang);
        dest.writeString(this.adId);
        dest.writeString(this.adTitle);
        dest.writeString(this.adURL);
        dest.writeString(this.adPrice);
        dest.writeString(this.phone);
    }

    protected PurchaseCost(Parcel in) {
        this.lang = in.readString();
        this.adId = in.readString();
        this.adTitle = in.readString();
        this.adURL = in.readString();
        this.adPrice = in.readString();
        this.phone = in.readString();
    }

    public static final Parcelable.Creator<PurchaseCost> CREATOR = new Parcelable.Creator<PurchaseCost>() {
        @Override
        public PurchaseCost createFromParcel(Parcel source) {
            return new PurchaseCost(source);
        }

        @Override
        public PurchaseCost[] newArray(int size) {
            return new PurchaseCost[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
