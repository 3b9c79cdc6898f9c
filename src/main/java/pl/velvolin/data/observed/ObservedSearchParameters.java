/*
 * Parcelable holder of search parameters as a string-to-string map, plus a minId string that is
 * only written to and read from the parcel. The deserializer fills the map. The Parcel constructor
 * reads minId and then the map, the order writeToParcel writes them, and CREATOR uses that
 * constructor to rebuild instances.
 */
package pl.velvolin.data.observed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class ObservedSearchParameters implements Parcelable {

    private String minId;
    private HashMap<String, String> searchParams;

    public HashMap<String, String> getSearchParams() {
        return searchParams;
    }

    public void setSearchParams(HashMap<String, String> searchParams) {
        this.searchParams = searchParams;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.minId);
        dest.writeSerializable(this.searchParams);
    }

    public ObservedSearchParameters() {
    }

    private ObservedSearchParameters(Parcel in) {
        this.minId = in.readString();
        this.searchParams = (HashMap<String, String>) in.readSerializable();
    }

    public static final Creator<ObservedSearchParameters> CREATOR = new Creator<ObservedSearchParameters>() {
        public ObservedSearchParameters createFromParcel(Parcel source) {
            return new ObservedSearchParameters(source);
        }

        public ObservedSearchParameters[] newArray(int size) {
            return new ObservedSearchParameters[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
