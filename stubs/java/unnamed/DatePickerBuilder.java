package unnamed;

import android.content.Context;
import android.view.View;

import java.util.Date;

/**
 * Stand-in for the picker library's time picker builder (Android-PickerView, obfuscated in the app
 * and not served): setType chooses which of year, month, day, hour, minute and second get a wheel;
 * build gives the {@link DatePickerView}. The listener receives the chosen date.
 */
public class DatePickerBuilder {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    final Context context;
    final OnTimeSelectListener listener;
    boolean[] type = {true, true, true, false, false, false};

    public DatePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Six flags: year, month, day, hour, minute, second. */
    public DatePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    /** The wheel stand-in draws no labels, so the labels are accepted and not shown. */
    public DatePickerBuilder setLabel(String year, String month, String day, String hours, String mins,
                                      String seconds) {
        return this;
    }

    public DatePickerView build() {
        return new DatePickerView(this);
    }
}
