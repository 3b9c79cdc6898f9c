package com.syletia.laquesis.domain.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One condition of a survey trigger: the event property, the operator's name and the value to
 * compare with.
 */
public class Conditions implements Parcelable {

  private String property;
  private String operator;
  private String value;

  public Conditions(String property, String operator, String value) {
    this.property = property;
    this.operator = operator;
    this.value = value;
  }

  public String getProperty() {
    return property;
  }

  public String getOperator() {
    return operator;
  }

  public String getValue() {
    return value;
  }

  /** The operator as a {@link ConditionOperation}; null when the name is unknown. */
  public ConditionOperation conditionOperation() {
    return ConditionOperation.fromString(operator);
  }

  public Conditions(Parcel in) {
    this.property = in.readString();
    this.operator = in.readString();
    this.value = in.readString();
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(property);
    dest.writeString(operator);
    dest.writeString(value);
  }

  public static final Creator<Conditions> CREATOR = new Creator<Conditions>() {
    @Override public Conditions createFromParcel(Parcel in) {
      return new Conditions(in);
    }

    @Override public Conditions[] newArray(int size) {
      return new Conditions[size];
    }
  };
}
