/*
 * Holds one ad price parameter: amount, currency, converted amount and currency, previous amounts,
 * an arranged flag and a price type, built from a raw map or from a Parcel. It turns these into
 * display labels, tracking values and numbers. Currency symbols come from ParametersController
 * fetched through Koin, falling back to the raw currency code, and amounts are number-formatted
 * with a locale from another Koin-provided object. The Parcel constructor and writeToParcel must
 * keep the same field order.
 */
package pl.velvolin.data.openapi;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.norravia.common.util.ExceptionLogger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.Map;

import n.b.g.b;

import org.koin.java.KoinJavaComponent;

import pl.tablica.R;
import pl.velvolin.data.ParametersController;
import pl.velvolin.helpers.Log;

public class PriceValueParam implements ValueParam {
    /**
     * Android uses this creator to rebuild instances from a Parcel, through the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<PriceValueParam> CREATOR = new Parcelable.Creator<PriceValueParam>() {
        @Override
        public PriceValueParam createFromParcel(Parcel source) {
            return new PriceValueParam(source);
        }

        @Override
        public PriceValueParam[] newArray(int size) {
            return new PriceValueParam[size];
        }
    };
    private static final String VALUE_CURRENCY = "currency";

    private static final String VALUE_TYPE = "type";
    private static final String VALUE_ARRANGED = "arranged";
    private static final String VALUE_CONVERTED_CURRENCY = "converted_currency";
    static final String VALUE_PREVIOUS_VALUE = "previous_value";
    static final String VALUE_CONVERTED_VALUE = "converted_value";
    static final String VALUE_VALUE = "value";
    static final String VALUE_CONVERTED_PREVIOUS_VALUE = "converted_previous_value";
    private String convertedCurrency;
    private boolean arranged;
    private String convertedValue;
    private String value;
    private String currency;
    private PriceType type;
    private String previousValue;
    private String convertedPreviousValue;

    public PriceValueParam(Map<String, Object> data) {
        convertedCurrency = (String) data.get(VALUE_CONVERTED_CURRENCY);
        // The map must hold a Boolean under "arranged": a missing or null value fails on unboxing,
        // and a value of another type fails the cast.
        arranged = (boolean) data.get(VALUE_ARRANGED);
        convertedValue = ValueParamUtils.formatValue(data.get(VALUE_CONVERTED_VALUE));
        value = ValueParamUtils.formatValue(data.get(VALUE_VALUE));
        currency = (String) data.get(VALUE_CURRENCY);
        // parse turns an unknown or missing type into PRICE, so a type read from the map is never
        // null.
        type = PriceType.parse((String) data.get(VALUE_TYPE));
        previousValue = ValueParamUtils.formatValue(data.get(VALUE_PREVIOUS_VALUE));
        convertedPreviousValue = ValueParamUtils.formatValue(data.get(VALUE_CONVERTED_PREVIOUS_VALUE));
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other shifts every following field.
     */
    protected PriceValueParam(Parcel in) {
        this.convertedCurrency = in.readString();
        this.arranged = in.readByte() != 0;
        this.convertedValue = in.readString();
        this.value = in.readString();
        this.currency = in.readString();
        int tmpType = in.readInt();
        // -1 stands for a null type; other values are ordinals, so they depend on the declaration
        // order of PriceType.
        this.type = tmpType == -1 ? null : PriceType.values()[tmpType];
        this.previousValue = in.readString();
        this.convertedPreviousValue = in.readString();
    }

    /**
     * Appends the price, a space and the currency symbol; with no mapping for the code, for
     * example "EUR", the code itself is used, giving "12 EUR".
     */
    private void addFormattedPrice(final StringBuilder label, final String price, final String currency) {
        label.append(price);
        label.append(" ");
        String priceCurrency = ((ParametersController) KoinJavaComponent.e(ParametersController.class).getValue()).getCurrenciesAsHashMap().get(currency);
        if (priceCurrency == null) {
            label.append(currency);
        } else {
            label.append(priceCurrency);
        }
    }

    private String formatNumberString(String number) {
        try {
            // Parses as a double and formats it for the Koin-provided locale, so "1500" becomes
            // "1,500" under a US locale; if parsing or formatting throws, the input is returned
            // unchanged.
            return NumberFormat.getInstance(((b) KoinJavaComponent.e(b.class).getValue()).d()).format(Double.parseDouble(number));
        } catch (Exception e) {
            // could not format string
            return number;
        }
    }

    private String generateFormattedLabel(final Context context, boolean showConverted) {
        final StringBuilder label = new StringBuilder();

        // FREE, EXCHANGE and BUDGET show only a localized word; PRICE and ARRANGED fall to default
        // and show an amount with its currency.
        switch (type) {
            case FREE:
                label.append(context.getString(R.string.free));
                break;
            case EXCHANGE:
                label.append(context.getString(R.string.exchange));
                break;
            case BUDGET:
                label.append(context.getString(R.string.budget));
                break;
            default:
                final String priceValue;
                // The converted amount and converted currency are used only together, when
                // showConverted is set and convertedValue exists, so an amount is never paired
                // with the other currency.
                if (showConverted && convertedValue != null) {
                    priceValue = convertedValue;
                } else {
                    priceValue = value;
                }
                addFormattedPrice(
                        label,
                        formatNumberString(priceValue),
                        showConverted && convertedValue != null ? convertedCurrency : currency
                );
                break;
        }
        return label.toString();
    }

    public String getCurrency() {
        return this.currency;
    }

    public String getCurrencySymbol() {
        String currencySymbol = ((ParametersController) KoinJavaComponent.e(ParametersController.class).getValue()).getCurrenciesAsHashMap().get(currency);
        return currencySymbol == null ? currency : currencySymbol;
    }

    public float getFloatValue() {
        float val = 0;
        try {
            // Accepts a comma decimal separator: "12,50" becomes 12.5; text that cannot be parsed
            // leaves 0.
            val = Float.parseFloat(value.replace(",", "."));
        } catch (NumberFormatException ex) {
        }
        return val;
    }

    @Override
    public String getFormattedLabel(Context ctx) {
        return generateFormattedLabel(ctx, false);
    }

    public String getFormattedListingPrice(Context ctx) {
        return generateFormattedLabel(ctx, true);
    }

    @Override
    public String getLabel() {
        String currencySymbol = getCurrencySymbol();
        // A null value yields an empty amount, so the result is " EUR" rather than "null EUR".
        return (value == null ? "" : value) + " " + (currencySymbol == null ? "" : currencySymbol);
    }

    @Override
    public String getLabelSuffix(Context ctx) {
        return null;
    }

    public String getPreviousPrice() {
        if (previousValue != null) {
            final StringBuilder label = new StringBuilder();
            // Unlike the main label, the previous amount is not number-formatted and always uses
            // the original currency.
            addFormattedPrice(label, previousValue, currency);
            return label.toString();
        }
        return null;
    }

    public Float getPreviousPriceAsFloat() {
        float val = 0.0f;
        try {
            if (previousValue != null) {
                // Float.valueOf does not accept a comma, so "12,50" ends up as 0.0; a missing
                // previous value also gives 0.0, never null.
                val = Float.valueOf(previousValue);
            }
        } catch (NumberFormatException ex) {
        }
        return val;
    }

    @Override
    public String getShortFormattedLabel(Context ctx) {
        return getFormattedLabel(ctx);
    }

    public String getTrackingValue() {
        // Non-monetary types report their lowercase name, such as "free"; PRICE and ARRANGED
        // report the raw value.
        switch (type) {
            case FREE:
            case EXCHANGE:
            case BUDGET:
                return type.name().toLowerCase();
            default:
                return value;
        }
    }

    public int getIntValueInCents() {
        int val = 0;
        try {
            // With a comma the digits after it are taken as cents as written: "12,50" gives 1250;
            // without one the whole number is scaled, so "12" gives 1200, while "12.50" fails to
            // parse and gives 0.
            if (value.contains(",")) {
                val = Integer.parseInt(value.replace(",", ""));
            } else {
                val = 100 * Integer.parseInt(value);
            }
        } catch (NumberFormatException ex) {
        }
        return val;
    }

    public PriceType getType() {
        return type;
    }

    @Override
    public String getValue() {
        return value;
    }

    public boolean isArranged() {
        return arranged;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.convertedCurrency);
        dest.writeByte(this.arranged ? (byte) 1 : (byte) 0);
        dest.writeString(this.convertedValue);
        dest.writeString(this.value);
        dest.writeString(this.currency);
        // Stores the ordinal, or -1 for null, matching the decoding in the Parcel constructor.
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        dest.writeString(this.previousValue);
        dest.writeString(this.convertedPreviousValue);
    }

    public enum PriceType {
        PRICE, FREE, EXCHANGE, ARRANGED, BUDGET;

        /**
         * Uppercasing with Locale.US keeps matching independent of the device locale; any failure,
         * including a null argument, is logged and falls back to PRICE.
         */
        public static PriceType parse(String pricePriceType) {
            try {
                return PriceType.valueOf(pricePriceType.toUpperCase(Locale.US));
            } catch (Exception ex) {
                ((ExceptionLogger) KoinJavaComponent.e(ExceptionLogger.class).getValue()).logException(ex);
                Log.l("PARAMS", "Unknown price type value: " + pricePriceType);
                return PRICE;
            }
        }

    }

    /**
     * Memberless marker annotation with SOURCE retention, discarded at compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface PriceValue {
    }

}
