package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.contrarywind.view.WheelView;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the picker library's OptionsPickerView (Android-PickerView, obfuscated in the app and
 * not served): one to three linked wheels over setPicker's lists (the second level's list for each
 * first-level item, the third's for each pair), in a bottom dialog with cancel and submit. Submit
 * tells the builder's listener the index chosen on each wheel.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final OptionsPickerBuilder options;
    private final WheelView[] wheels = new WheelView[3];
    private List<? extends T> options1Items = Collections.emptyList();
    private List<? extends List<? extends T>> options2Items;
    private List<? extends List<? extends List<? extends T>>> options3Items;

    OptionsPickerView(OptionsPickerBuilder options) {
        super(options.context);
        this.options = options;
        submitText = options.submitText;
        cancelText = options.cancelText;
        titleText = options.titleText;
        buttonTextSize = options.buttonTextSize;
        titleSize = options.titleSize;
        submitColor = options.submitColor;
        cancelColor = options.cancelColor;
        titleColor = options.titleColor;
        titleBgColor = options.titleBgColor;
        bgColor = options.bgColor;
        outSideCancelable = options.outSideCancelable;
    }

    public void setPicker(List<? extends T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<? extends T> options1Items, List<? extends List<? extends T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<? extends T> options1Items, List<? extends List<? extends T>> options2Items,
                          List<? extends List<? extends List<? extends T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
    }

    @Override
    View createWheels() {
        LinearLayout row = new LinearLayout(context);
        int levels = options3Items != null ? 3 : options2Items != null ? 2 : 1;
        for (int level = 0; level < levels; level++) {
            WheelView wheel = new WheelView(context);
            wheel.setTextSize(options.contentTextSize);
            wheel.setTextColorCenter(options.textColorCenter);
            wheel.setDividerColor(options.dividerColor);
            wheel.setCyclic(options.cyclic[level]);
            wheels[level] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        fill(0, options1Items, options.selectOptions[0]);
        fillBelow(0, options.selectOptions[1], options.selectOptions[2]);
        if (wheels[1] != null) {
            wheels[0].setOnItemSelectedListener(index -> fillBelow(0, kept(1), kept(2)));
            wheels[1].setOnItemSelectedListener(index -> fillBelow(1, kept(1), kept(2)));
        }
        return row;
    }

    /** The index a lower wheel keeps when a wheel above it turns: its own, or 0 when restoring. */
    private int kept(int level) {
        return options.restoreItem ? 0 : current(level);
    }

    /** Refills the wheels under the given level from what the wheels above now show. */
    private void fillBelow(int level, int select2, int select3) {
        if (level < 1 && wheels[1] != null) {
            fill(1, itemAt(options2Items, current(0)), select2);
        }
        if (wheels[2] != null) {
            fill(2, itemAt(itemAt(options3Items, current(0)), current(1)), select3);
        }
    }

    private static <E> E itemAt(List<? extends E> items, int index) {
        return items == null || index < 0 || index >= items.size() ? null : items.get(index);
    }

    private void fill(int level, List<? extends T> items, int select) {
        List<? extends T> shown = items == null ? Collections.emptyList() : items;
        wheels[level].setAdapter(new ListAdapter<>(shown));
        wheels[level].setCurrentItem(Math.max(0, Math.min(select, shown.size() - 1)));
    }

    @Override
    void onSubmit(View v) {
        options.listener.onOptionsSelect(current(0), current(1), current(2), v);
    }

    private int current(int level) {
        return wheels[level] == null ? 0 : wheels[level].getCurrentItem();
    }
}
