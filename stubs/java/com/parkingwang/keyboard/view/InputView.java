package com.parkingwang.keyboard.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the vehicle keyboard's InputView (com.parkingwang.keyboard, not served): the plate
 * number box, one cell per character (8, the new-energy length). The app only places it; the
 * keyboard that fills it sets the number with updateNumber and reads it with getNumber.
 */
public class InputView extends LinearLayout {

    private static final int MAX_LENGTH = 8;

    private final TextView[] cells = new TextView[MAX_LENGTH];
    private String number = "";

    public InputView(Context context) {
        this(context, null);
    }

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int index = 0; index < MAX_LENGTH; index++) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cells[index] = cell;
            addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
    }

    public void updateNumber(String number) {
        String value = number == null ? "" : number;
        this.number = value.length() > MAX_LENGTH ? value.substring(0, MAX_LENGTH) : value;
        for (int index = 0; index < MAX_LENGTH; index++) {
            cells[index].setText(index < this.number.length() ? String.valueOf(this.number.charAt(index)) : "");
        }
    }

    public String getNumber() {
        return number;
    }
}
