/*
 * Describes a redirect as a URL plus a map of parameters from JSON, and is Parcelable for passing
 * between Android components. getUrl returns a cleaned URL, while the parcel keeps the raw one.
 */
package pl.velvolin.data.openapi.safedeal.uapay;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Redirection implements Parcelable {
    public Redirection() {
    }

    @JsonProperty("url")
    private String url;
    @JsonProperty("params")
    private HashMap<String, String> params;

    public HashMap<String, String> getParams() {
        return params;
    }

    /**
     * Removes every occurrence of :443 in the text; for example host:443/form becomes host/form.
     * Null or empty input is returned unchanged, because TextUtils.isEmpty guards the replace
     * call.
     */
    public String getUrl() {
        return !TextUtils.isEmpty(url) ? this.url.replace(":443", "") : url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The raw url is written, not the value getUrl returns, so a rebuilt object strips :443
        // again on each call.
        dest.writeString(url);
        dest.writeSerializable(params);
    }

    protected Redirection(Parcel in) {
        url = in.readString();
        // readSerializable returns a Serializable, so the cast back to HashMap relies on
        // writeToParcel having written this map.
        params = (HashMap<String, String>) in.readSerializable();
    }

    public static final Parcelable.Creator<Redirection> CREATOR = new Parcelable.Creator<Redirection>() {
        @Override
        public Redirection createFromParcel(Parcel source) {
            return new Redirection(source);
        }

        @Override
        public Redirection[] newArray(int size) {
            return new Redirection[size];
        }
    };
}
