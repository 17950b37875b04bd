package com.parkingwang.keyboard.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the vehicle keyboard's InputView (com.parkingwang.keyboard, not served): the plate
 * number box, one outlined cell per character (8, the new-energy length) after the layout's
 * android:hint as a label. The app only places it; the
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
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.hint});
        TextView label = new TextView(context);
        label.setText(a.getText(0));
        label.setGravity(Gravity.CENTER_VERTICAL);
        label.setPadding(16, 0, 16, 0);
        a.recycle();
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        for (int index = 0; index < MAX_LENGTH; index++) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            GradientDrawable box = new GradientDrawable();
            box.setStroke(2, 0xFF999999);
            cell.setBackground(box);
            cell.setPadding(0, 16, 0, 16);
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
