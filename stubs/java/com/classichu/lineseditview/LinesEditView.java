package com.classichu.lineseditview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * Stand-in for LinesEditView (com.classichu.lineseditview, not served): a multi-line text box;
 * the content is the text of its inner EditText, which shows the layout's android:hint.
 */
public class LinesEditView extends FrameLayout {

    private final EditText editText;

    public LinesEditView(Context context) {
        this(context, null);
    }

    public LinesEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        editText.setGravity(Gravity.TOP | Gravity.START);
        editText.setMinLines(4);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.hint});
        editText.setHint(a.getText(0));
        a.recycle();
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public String getContentText() {
        return editText.getText().toString();
    }

    public void setContentText(String content) {
        editText.setText(content);
    }
}
