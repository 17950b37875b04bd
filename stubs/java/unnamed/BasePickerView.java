/*
 * Builds a bottom-anchored dialog on the first show and reuses it afterwards, so later changes to
 * the text and colour fields do not reach it. The dialog's title bar holds cancel, title and
 * submit text buttons above the wheel row that a subclass supplies through createWheels. Submit
 * calls onSubmit and then closes the dialog, while cancel only closes it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

/**
 * Stand-in for the picker library's BasePickerView (Android-PickerView, obfuscated in the app and
 * not served): a bottom dialog with a title bar (cancel, title, submit) above the wheels a subclass
 * makes. Submit hands the wheels' values to the subclass, then both buttons close the dialog.
 */
abstract class BasePickerView {

    protected final Context context;
    String submitText = "确定";
    String cancelText = "取消";
    String titleText = "";
    int buttonTextSize = 17;
    int titleSize = 18;
    int submitColor = 0xFF057DFF;
    int cancelColor = 0xFF057DFF;
    int titleColor = 0xFF000000;
    int titleBgColor = 0xFFF5F5F5;
    int bgColor = 0xFFFFFFFF;
    boolean outSideCancelable = true;
    private Dialog dialog;

    BasePickerView(Context context) {
        this.context = context;
    }

    /** The row of wheels under the title bar. */
    abstract View createWheels();

    /** Called with the submit button when the user confirms. */
    abstract void onSubmit(View v);

    public void show() {
        if (dialog == null) {
            dialog = createDialog();
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private Dialog createDialog() {
        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setBackgroundColor(titleBgColor);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = text(cancelText, buttonTextSize, cancelColor);
        TextView title = text(titleText, titleSize, titleColor);
        TextView submit = text(submitText, buttonTextSize, submitColor);
        titleBar.addView(cancel);
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        titleBar.addView(submit);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(bgColor);
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(createWheels(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        Dialog created = new Dialog(context);
        created.requestWindowFeature(Window.FEATURE_NO_TITLE);
        created.setContentView(root);
        created.setCanceledOnTouchOutside(outSideCancelable);
        Window window = created.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        cancel.setOnClickListener(v -> created.dismiss());
        submit.setOnClickListener(v -> {
            onSubmit(v);
            created.dismiss();
        });
        return created;
    }

    private TextView text(String value, int sizeSp, int color) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    /** The items of one wheel, shown by their toString. */
    static final class ListAdapter<T> implements WheelAdapter<T> {
        private final List<? extends T> items;

        ListAdapter(List<? extends T> items) {
            this.items = items;
        }

        @Override
        public int getItemsCount() {
            return items.size();
        }

        @Override
        public T getItem(int index) {
            return items.get(index);
        }

        @Override
        public int indexOf(T item) {
            return items.indexOf(item);
        }
    }
}
