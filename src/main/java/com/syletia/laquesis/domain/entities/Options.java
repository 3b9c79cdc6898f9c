package com.syletia.laquesis.domain.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A survey answer option. Natural order is ascending by order.
 */
public class Options implements Parcelable, Comparable<Options> {
// Variables

  private String id;
  private int order;
  private String value;
  private boolean carriedForward;

// Constructor
  public Options(String id, int order, String value) {
    this.id = id;
    this.order = order;
    this.value = value;
    this.carriedForward = false;
  }
// Get the ID

  public String getId() {
    return id;
  }
// Get the order

  public int getOrder() {
    return order;
  }
// Get the value

  public String getValue() {
    return value;
  }
// Get if is a carry forward option

  public boolean isCarriedForward() {
    return carriedForward;
  }
// Set if is a carry forward option

  public void setCarriedForward(boolean carriedForward) {
    this.carriedForward = carriedForward;
  }
// Set the ID

  public void setId(String id) {
    this.id = id;
  }
// Set the order

  public void setOrder(int order) {
    this.order = order;
  }
// Set the value

  public void setValue(String value) {
    this.value = value;
  }
// Parcel constructor
  public Options(Parcel in) {
    this.id = in.readString();
    this.order = in.readInt();
    this.value = in.readString();
    this.carriedForward = in.readInt() == 1;
  }
// Describe contents

  @Override public int describeContents() {
    return 0;
  }
// Write the data in the Parcel

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id);
    dest.writeInt(order);
    dest.writeString(value);
    // Written as 1 or 0; the parcel constructor treats only 1 as true.
    dest.writeInt(carriedForward ?1:0);
  }
// Creator used to rebuild Options from a Parcel

  public static final Creator<Options> CREATOR = new Creator<Options>() {
    @Override public Options createFromParcel(Parcel in) {
      return new Options(in);
    }

    @Override public Options[] newArray(int size) {
      return new Options[size];
    }
  };

// Add the ability to compare Options for Order of appearance.
  @Override public int compareTo(Options options) {
    // Integer.compare avoids the overflow that subtracting extreme values could hit.
    return Integer.compare(this.getOrder(), options.getOrder());
  }
}
