package pl.velvolin.data.openapi;

import android.os.Parcelable;

/**
 * Exposes the Parcelable creator of Ad.
 */
public class AdCreator {

    /**
     * Gives code outside Ad access to its Parcelable creator.
     */
    public static Parcelable.Creator<Ad> getAdCreator(){
        return Ad.CREATOR;
    }

}
