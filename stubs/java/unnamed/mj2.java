package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.parkingwang.keyboard.view.InputView;

/**
 * Stand-in for the vehicle plate keyboard's PopupKeyboard (com.parkingwang.keyboard, obfuscated as
 * mj2 in the app; not served). a attaches it to an InputView: tapping the view shows a key panel at
 * the bottom of the activity (province characters for the first character, letters and digits
 * after it, a delete key, and an OK key unless the engine (h) hides it); e dismisses it. The keys go
 * to the {@link da1} controller (g), which fills the InputView.
 */
public class mj2 {

    private static final String PROVINCES = "京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼";
    private static final String CHARACTERS = "1234567890QWERTYUPASDFGHJKLZXCVBNM";
    private static final int KEYS_PER_ROW = 10;

    private final Context context;
    private final da1 controller = new da1();
    private final KeyboardEngine engine = new KeyboardEngine();
    private LinearLayout panel;

    /** The keyboard's engine: a hides (true) or shows the OK key. */
    public static class KeyboardEngine {
        private boolean hideOkKey;

        public void a(boolean hideOkKey) {
            this.hideOkKey = hideOkKey;
        }
    }

    public mj2(Context context) {
        this.context = context;
    }

    public void a(InputView inputView, Activity activity) {
        controller.attach(inputView);
        inputView.setOnClickListener(v -> show(activity));
    }

    public KeyboardEngine h() {
        return engine;
    }

    public da1 g() {
        return controller;
    }

    public void e(Activity activity) {
        if (panel != null && panel.getParent() != null) {
            ((ViewGroup) panel.getParent()).removeView(panel);
        }
    }

    private void show(Activity activity) {
        if (panel == null) {
            panel = new LinearLayout(context);
            panel.setOrientation(LinearLayout.VERTICAL);
            panel.setBackgroundColor(0xFFD2D5DB);
            panel.setClickable(true);
        }
        if (panel.getParent() == null) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        showKeys(activity);
    }

    /** Lays out the keys for the next character of the plate. */
    private void showKeys(Activity activity) {
        panel.removeAllViews();
        String keys = controller.number().isEmpty() ? PROVINCES : CHARACTERS;
        LinearLayout row = null;
        for (int index = 0; index < keys.length(); index++) {
            if (index % KEYS_PER_ROW == 0) {
                row = row(panel);
            }
            String key = String.valueOf(keys.charAt(index));
            addKey(row, key, v -> {
                controller.type(key);
                showKeys(activity);
            });
        }
        row = row(panel);
        addKey(row, "删除", v -> {
            controller.delete();
            showKeys(activity);
        });
        if (!engine.hideOkKey) {
            addKey(row, "确定", v -> {
                controller.finish();
                e(activity);
            });
        }
    }

    private LinearLayout row(LinearLayout panel) {
        LinearLayout row = new LinearLayout(context);
        panel.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    private void addKey(LinearLayout row, String key, View.OnClickListener listener) {
        TextView view = new TextView(context);
        view.setText(key);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(18);
        view.setTextColor(0xFF000000);
        view.setBackgroundColor(0xFFFFFFFF);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        view.setPadding(0, padding, 0, padding);
        view.setOnClickListener(listener);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        params.setMargins(2, 2, 2, 2);
        row.addView(view, params);
    }
}
