package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the picker library's OptionsPickerBuilder (Android-PickerView, obfuscated in the app
 * and not served): collects the look and the first selection of an up-to-three-level option
 * picker; build gives the {@link OptionsPickerView} that shows it. The listener receives the chosen
 * index of each level (0 for a level the picker does not have).
 */
public class OptionsPickerBuilder {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    final Context context;
    final OnOptionsSelectListener listener;
    String submitText = "确定";
    String cancelText = "取消";
    String titleText = "";
    int buttonTextSize = 17;
    int titleSize = 18;
    int contentTextSize = 18;
    int titleColor = 0xFF000000;
    int submitColor = 0xFF057DFF;
    int cancelColor = 0xFF057DFF;
    int titleBgColor = 0xFFF5F5F5;
    int bgColor = 0xFFFFFFFF;
    int textColorCenter = 0xFF2A2A2A;
    int dividerColor = 0xFFD5D5D5;
    boolean outSideCancelable = true;
    boolean restoreItem;
    final int[] selectOptions = new int[3];
    final boolean[] cyclic = new boolean[3];

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setSubmitText(String text) {
        submitText = text;
        return this;
    }

    public OptionsPickerBuilder setCancelText(String text) {
        cancelText = text;
        return this;
    }

    public OptionsPickerBuilder setTitleText(String text) {
        titleText = text;
        return this;
    }

    /** Text size in sp of the submit and cancel buttons. */
    public OptionsPickerBuilder setButtonTextSize(int size) {
        buttonTextSize = size;
        return this;
    }

    public OptionsPickerBuilder setTitleSize(int size) {
        titleSize = size;
        return this;
    }

    public OptionsPickerBuilder setContentTextSize(int size) {
        contentTextSize = size;
        return this;
    }

    public OptionsPickerBuilder setTitleColor(int color) {
        titleColor = color;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int color) {
        submitColor = color;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int color) {
        cancelColor = color;
        return this;
    }

    public OptionsPickerBuilder setTitleBgColor(int color) {
        titleBgColor = color;
        return this;
    }

    public OptionsPickerBuilder setBgColor(int color) {
        bgColor = color;
        return this;
    }

    /** Colour of the selected row's text. */
    public OptionsPickerBuilder setTextColorCenter(int color) {
        textColorCenter = color;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int color) {
        dividerColor = color;
        return this;
    }

    public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) {
        outSideCancelable = cancelable;
        return this;
    }

    public OptionsPickerBuilder setSelectOptions(int option1, int option2) {
        return setSelectOptions(option1, option2, 0);
    }

    public OptionsPickerBuilder setSelectOptions(int option1, int option2, int option3) {
        selectOptions[0] = option1;
        selectOptions[1] = option2;
        selectOptions[2] = option3;
        return this;
    }

    public OptionsPickerBuilder setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        cyclic[0] = cyclic1;
        cyclic[1] = cyclic2;
        cyclic[2] = cyclic3;
        return this;
    }

    /** When true, turning a wheel puts the wheels below it back on their first item. */
    public OptionsPickerBuilder isRestoreItem(boolean restore) {
        restoreItem = restore;
        return this;
    }

    /** The wheel stand-in draws no labels, so the label settings are accepted and not shown. */
    public OptionsPickerBuilder isCenterLabel(boolean centerLabel) {
        return this;
    }

    public OptionsPickerBuilder setLabels(String label1, String label2, String label3) {
        return this;
    }

    public OptionsPickerView<Object> build() {
        return new OptionsPickerView<>(this);
    }
}
