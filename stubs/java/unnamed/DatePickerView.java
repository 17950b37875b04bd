package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Stand-in for the picker library's TimePickerView (Android-PickerView, obfuscated in the app and
 * not served): number wheels for the fields the builder's type asks for (years 1900-2100), opening
 * on the current time, in a bottom dialog with cancel and submit. The day wheel follows the chosen
 * month's length; fields without a wheel keep the current time's value. Submit tells the builder's
 * listener the chosen date.
 */
public class DatePickerView extends BasePickerView {

    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final DatePickerBuilder options;
    private final Calendar calendar = Calendar.getInstance();
    private final WheelView[] wheels = new WheelView[FIELDS.length];

    DatePickerView(DatePickerBuilder options) {
        super(options.context);
        this.options = options;
    }

    @Override
    View createWheels() {
        LinearLayout row = new LinearLayout(context);
        for (int field = 0; field < FIELDS.length; field++) {
            if (field >= options.type.length || !options.type[field]) {
                continue;
            }
            WheelView wheel = new WheelView(context);
            wheel.setCyclic(field != 0);
            wheels[field] = wheel;
            fill(field);
            row.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        for (int field = 0; field <= 1; field++) {
            if (wheels[field] != null) {
                wheels[field].setOnItemSelectedListener(index -> {
                    read();
                    if (wheels[2] != null) {
                        fill(2);
                    }
                });
            }
        }
        return row;
    }

    /** Puts the field's range on its wheel and turns it to the calendar's value. */
    private void fill(int field) {
        int min = field == 0 ? START_YEAR : field == 1 || field == 2 ? 1 : 0;
        int max = field == 0 ? END_YEAR : field == 1 ? 12 : field == 2
                ? monthLength() : field == 3 ? 23 : 59;
        List<Integer> values = new ArrayList<>();
        for (int value = min; value <= max; value++) {
            values.add(value);
        }
        int value = calendar.get(FIELDS[field]) + (field == 1 ? 1 : 0);
        wheels[field].setAdapter(new ListAdapter<>(values));
        wheels[field].setCurrentItem(Math.max(0, Math.min(value, max) - min));
    }

    private int monthLength() {
        Calendar month = (Calendar) calendar.clone();
        month.set(Calendar.DAY_OF_MONTH, 1);
        return month.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** Copies the wheels' values into the calendar, the day kept within the chosen month. */
    private void read() {
        int day = wheels[2] != null ? (Integer) wheels[2].getAdapter().getItem(wheels[2].getCurrentItem())
                : calendar.get(Calendar.DAY_OF_MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        for (int field = 0; field < FIELDS.length; field++) {
            if (field != 2 && wheels[field] != null) {
                int value = (Integer) wheels[field].getAdapter().getItem(wheels[field].getCurrentItem());
                calendar.set(FIELDS[field], value - (field == 1 ? 1 : 0));
            }
        }
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, monthLength()));
        calendar.set(Calendar.MILLISECOND, 0);
    }

    @Override
    void onSubmit(View v) {
        read();
        options.listener.onTimeSelect(calendar.getTime(), v);
    }
}
