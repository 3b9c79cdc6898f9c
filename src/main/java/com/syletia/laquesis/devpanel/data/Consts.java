package com.syletia.laquesis.devpanel.data;

import android.graphics.Color;

/** The variants the dev panel offers, and the colour each variant's badge is drawn in. */
public final class Consts {
    public static final String[] VARIANTS = {"a", "b", "c", "d", "e", "f"};

    private static final int[] COLORS = {
            Color.rgb(0x00, 0x2F, 0x34),
            Color.rgb(0x23, 0xB2, 0xA8),
            Color.rgb(0x3A, 0x77, 0xFF),
            Color.rgb(0xFF, 0x56, 0x36),
            Color.rgb(0xFF, 0xCE, 0x32),
            Color.rgb(0x7F, 0x97, 0x99),
    };

    private Consts() {
    }

    /** The position of the variant in VARIANTS (ignoring case); 0 for an unknown one. */
    public static int getVariantIndex(String variant) {
        for (int i = 0; i < VARIANTS.length; i++) {
            if (VARIANTS[i].equalsIgnoreCase(variant)) return i;
        }
        return 0;
    }

    /** The badge colour of a variant letter ('A' is the first); letters past the list wrap round. */
    public static int getColorPos(char variant) {
        int index = Character.toLowerCase(variant) - 'a';
        if (index < 0) index = 0;
        return COLORS[index % COLORS.length];
    }
}
