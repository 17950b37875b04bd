/*
 * Turning follows the drag distance alone: ACTION_DOWN records the start row, each move rounds the
 * whole drag so far to rows from that start, and release reports the new index only if it differs
 * from the start row.
 */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * Stand-in for the wheel view's WheelView (com.contrarywind, not served): shows five rows of its
 * adapter's items around the current one, between two divider lines. Dragging turns it by whole
 * rows (wrapping round when cyclic); on release the new index reaches the OnItemSelectedListener.
 * setCurrentItem moves it without telling the listener, as in the library.
 */
public class WheelView extends View {

    private static final int VISIBLE_ROWS = 5;

    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private WheelAdapter<?> adapter;
    private OnItemSelectedListener listener;
    private int currentItem;
    private boolean cyclic = true;
    private boolean alphaGradient;
    private float downY;
    private int downItem;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        centerPaint.setColor(0xFF2A2A2A);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setColor(0xFFA8A8A8);
        outerPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setColor(0xFFD5D5D5);
        setTextSize(16);
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    public void setTextColorCenter(int color) {
        centerPaint.setColor(color);
        invalidate();
    }

    public void setAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
        invalidate();
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        float px = size * getResources().getDisplayMetrics().scaledDensity;
        centerPaint.setTextSize(px);
        outerPaint.setTextSize(px);
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * The index is not range-checked here, so with cyclic off an index outside 0 to count-1 leaves
     * the centre row blank until a drag clamps it.
     */
    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float rowHeight() {
        return centerPaint.getTextSize() * 2;
    }

    /** The index shown offset rows from the current one, or -1 past the ends when not cyclic. */
    private int indexAt(int offset) {
        int count = count();
        if (count == 0) {
            return -1;
        }
        int index = currentItem + offset;
        if (cyclic) {
            return ((index % count) + count) % count;
        }
        return index >= 0 && index < count ? index : -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (rowHeight() * VISIBLE_ROWS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float row = rowHeight();
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        canvas.drawLine(0, centerY - row / 2, getWidth(), centerY - row / 2, dividerPaint);
        canvas.drawLine(0, centerY + row / 2, getWidth(), centerY + row / 2, dividerPaint);
        int half = VISIBLE_ROWS / 2;
        for (int offset = -half; offset <= half; offset++) {
            int index = indexAt(offset);
            if (index < 0) {
                continue;
            }
            Paint paint = offset == 0 ? centerPaint : outerPaint;
            int alpha = paint.getAlpha();
            if (alphaGradient && offset != 0) {
                paint.setAlpha(255 * (half + 1 - Math.abs(offset)) / (half + 1));
            }
            float baseline = centerY + offset * row - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(String.valueOf(adapter.getItem(index)), x, baseline, paint);
            paint.setAlpha(alpha);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = count();
        if (count == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downItem = currentItem;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                turnTo(downItem + Math.round((downY - event.getY()) / rowHeight()));
                return true;
            case MotionEvent.ACTION_UP:
                turnTo(downItem + Math.round((downY - event.getY()) / rowHeight()));
                if (currentItem != downItem && listener != null) {
                    listener.onItemSelected(currentItem);
                }
                return true;
            default:
                return true;
        }
    }

    private void turnTo(int index) {
        int count = count();
        // Without cyclic, the index is clamped to the first or last item; this stub has no fling
        // or settling animation, so the wheel stops exactly where the finger lifts.
        currentItem = cyclic ? ((index % count) + count) % count : Math.max(0, Math.min(count - 1, index));
        invalidate();
    }
}
