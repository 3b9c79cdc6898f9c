/*
 * Holds one salary parameter, read from a key/value map or from a Parcel, and turns it into
 * display labels. The bounds "from" and "to", the currency code, the gross flag and the salary
 * period feed three outputs: an HTML string with bold amounts, a plain text label, and a short
 * label or suffix. Currency codes become display names through the currency map supplied by
 * ParametersController; a code missing from that map is shown as it is. Parcel writing and reading
 * must keep the same field order.
 */
package pl.velvolin.data.openapi;

import android.content.Context;
import android.os.Parcel;
import android.text.TextUtils;

import com.norravia.common.util.ExceptionLogger;

import java.util.Locale;
import java.util.Map;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import pl.tablica.R;
import pl.velvolin.data.ParametersController;
import pl.velvolin.helpers.Log;

public class SalaryValueParam implements ValueParam {

    private static final String VALUE_FROM = "from";
    private static final String VALUE_TO = "to";
    private static final String VALUE_TYPE = "type";
    private static final String VALUE_CURRENCY = "currency";
    private static final String VALUE_CONVERTED_FROM = "converted_from";
    private static final String VALUE_CONVERTED_TO = "converted_to";
    private static final String VALUE_ARRANGED = "arranged";
    private static final String VALUE_GROSS = "gross";

    public static final Creator<SalaryValueParam> CREATOR = new Creator<SalaryValueParam>() {
        @Override
        public SalaryValueParam createFromParcel(final Parcel in) {
            return new SalaryValueParam(in);
        }

        @Override
        public SalaryValueParam[] newArray(final int size) {
            return new SalaryValueParam[size];
        }
    };
    /**
     * Static so that the nested static enum's parse method can log to it without an instance.
     */
    private static Lazy<ExceptionLogger> bugTracker = KoinJavaComponent.inject(ExceptionLogger.class);

    /**
     * Injected lazily, so the controller is looked up only when a label first needs the currency
     * names.
     */
    private Lazy<ParametersController> parametersController = KoinJavaComponent.inject(ParametersController.class);
    private String from;
    private String to;
    private String currency;
    private String convertedFrom;
    private String convertedTo;
    private boolean arranged;
    private boolean gross;
    private SalaryType type;

    public SalaryValueParam(final Map<String, Object> stringObjectMap) {
        // The bounds go through ValueParamUtils.formatValue, while the currency is cast directly,
        // so the map must hold a String or nothing under "currency".
        this.from = ValueParamUtils.formatValue(stringObjectMap.get(VALUE_FROM));
        this.to = ValueParamUtils.formatValue(stringObjectMap.get(VALUE_TO));
        // A missing or unknown type becomes null, and every label method then adds no period text.
        this.type = SalaryType.parse((String) stringObjectMap.get(VALUE_TYPE));
        this.currency = (String) stringObjectMap.get(VALUE_CURRENCY);
        this.convertedFrom = ValueParamUtils.formatValue(stringObjectMap.get(VALUE_CONVERTED_FROM));
        this.convertedTo = ValueParamUtils.formatValue(stringObjectMap.get(VALUE_CONVERTED_TO));
        // Unboxing needs a Boolean under both "arranged" and "gross"; a missing key throws
        // NullPointerException here.
        this.arranged = (boolean) stringObjectMap.get(VALUE_ARRANGED);
        this.gross = (boolean) stringObjectMap.get(VALUE_GROSS);
    }

    /**
     * Builds HTML for a rich label. For from="1000", to="2000" and currency "PLN" with no mapped
     * name, the result is R.string.from + " <strong>1000</strong> " + R.string.to + "
     * <strong>2000</strong> PLN", then the gross text and the period label if they apply.
     */
    private String getFormattedString(final Context context) {
        final StringBuilder stringBuilder = new StringBuilder();

        if (isRange()) {
            stringBuilder.append(context.getString(R.string.from));
            stringBuilder.append(" ");
        }

        stringBuilder.append("<strong>");
        // getValue falls back to "to" when "from" is empty, so a single bound appears in bold
        // without the from/to words.
        stringBuilder.append(getValue());
        stringBuilder.append("</strong>");

        if (isRange()) {
            stringBuilder.append(" ");
            stringBuilder.append(context.getString(R.string.to));
            stringBuilder.append(" ");
            stringBuilder.append("<strong>");
            stringBuilder.append(to);
            stringBuilder.append("</strong>");
        }

        stringBuilder.append(" ");
        Map<String, ?> currencies = parametersController.getValue().getCurrenciesAsHashMap();
        String name = (String) currencies.get(currency);
        // A null name means the code has no entry in the map, so the raw code is shown instead.
        stringBuilder.append(name == null ? currency : name);

        if (isGross()) {
            stringBuilder.append(" ");
            stringBuilder.append(context.getString(R.string.gross));
        }

        // UNDEFINED is not appendable, so its -1 resource ids never reach getString.
        if (type != null && type.isAppendable()) {
            stringBuilder.append(" ");
            stringBuilder.append(context.getString(type.getLabel()));
        }

        return stringBuilder.toString();
    }

    /**
     * A range needs both bounds non-empty; one bound alone is shown as a single value.
     */
    private boolean isRange() {
        return !TextUtils.isEmpty(from) && !TextUtils.isEmpty(to);
    }

    public String getCurrency() {
        return currency;
    }

    @Override
    public String getFormattedLabel(final Context context) {
        // When both bounds are empty, getValue is empty and the label is "" instead of a lone
        // currency.
        return !TextUtils.isEmpty(getValue()) ? getFormattedString(context)
          : "";
    }

    public String getFrom() {
        return from;
    }

    /**
     * Plain text form; the same example gives "1000 - 2000 PLN", with no period or gross text.
     */
    @Override
    public String getLabel() {

        final StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append(getValue());

        if (isRange()) {
            stringBuilder.append(" ");
            stringBuilder.append("-");
            stringBuilder.append(" ");
            stringBuilder.append(to);
        }

        stringBuilder.append(" ");

        Map<String, ?> currencies = parametersController.getValue().getCurrenciesAsHashMap();
        String name = (String) currencies.get(currency);
        stringBuilder.append(name == null ? currency : name);

        return stringBuilder.toString();
    }

    @Override
    public String getLabelSuffix(final Context context) {
        final StringBuilder stringBuilder = new StringBuilder();

        if (type != null && type.isAppendable()) {
            stringBuilder.append(context.getString(type.getLabelDen()));
        }

        if (isGross()) {
            stringBuilder.append(" ");
            stringBuilder.append(context.getString(R.string.gross));
        }

        // The trim removes the leading space when only gross applies and no period text was added.
        return stringBuilder.toString().trim();
    }

    @Override
    public String getShortFormattedLabel(final Context context) {
        final StringBuilder stringBuilder = new StringBuilder();

        // The short label appends "/" and the period's denominator text to the plain label, for
        // example "1000 - 2000 PLN/" followed by R.string.month.
        stringBuilder.append(getLabel());

        if (type != null && type.isAppendable()) {
            stringBuilder.append("/");
            stringBuilder.append(context.getString(type.getLabelDen()));
        }

        return stringBuilder.toString();
    }

    public String getTo() {
        return to;
    }

    public SalaryType getType() {
        return type;
    }

    @Override
    public String getValue() {
        return !TextUtils.isEmpty(from) ? from : to;
    }

    public boolean isArranged() {
        return arranged;
    }

    public boolean isGross() {
        return gross;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(this.from);
        dest.writeString(this.to);
        // The type is stored by ordinal, with -1 for null, so reordering the enum constants
        // changes how earlier parcels decode.
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        dest.writeString(this.currency);
        dest.writeString(this.convertedFrom);
        dest.writeString(this.convertedTo);
        dest.writeByte(this.arranged ? (byte) 1 : (byte) 0);
        dest.writeByte(this.gross ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them.
     */
    protected SalaryValueParam(final Parcel in) {
        this.from = in.readString();
        this.to = in.readString();
        int tmpType = in.readInt();
        this.type = tmpType == -1 ? null : SalaryType.values()[tmpType];
        this.currency = in.readString();
        this.convertedFrom = in.readString();
        this.convertedTo = in.readString();
        this.arranged = in.readByte() != 0;
        this.gross = in.readByte() != 0;
    }

    /**
     * Each period carries two string resources: labelDen, used after "/" and in the suffix, and
     * label, used in the HTML string.
     */
    private static enum SalaryType {
        HOURLY(R.string.hour, R.string.hourly),
        MONTHLY(R.string.month, R.string.monthly),
        UNDEFINED(-1, -1, false);

        private final int labelDen;

        private final int label;

        private final boolean appendable;

        private SalaryType(final int den, final int label) {
            this(den, label, true);
        }

        private SalaryType(final int den, final int label, final boolean appendable) {
            this.labelDen = den;
            this.label = label;
            this.appendable = appendable;
        }

        /**
         * Matching ignores case; Locale.US keeps the uppercasing the same under any device locale.
         * An unrecognized name makes valueOf throw, which is logged before the method returns
         * null.
         */
        public static SalaryType parse(final String name) {
            if (name != null) {
                try {
                    return valueOf(name.toUpperCase(Locale.US));
                } catch (final Exception e) {
                    bugTracker.getValue().logException(e);
                    Log.l("PARAMS", "Unknown salary type value: " + name);
                }
            }
            return null;

        }

        public int getLabel() {
            return label;
        }
        public int getLabelDen() {
            return labelDen;
        }

        public boolean isAppendable() {
            return appendable;
        }

    }
}
