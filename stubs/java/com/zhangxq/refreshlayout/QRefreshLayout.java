/*
 * Pulls are judged only by finger travel: onInterceptTouchEvent claims a gesture once it passes
 * the touch slop toward an end the child cannot scroll, and onTouchEvent acts on ACTION_UP alone,
 * so neither the spinners nor the child move while the finger drags. While refreshing or loading,
 * neither method takes events, so the child keeps every touch until setRefreshing(false) or
 * setLoading(false) is called.
 */
package com.zhangxq.refreshlayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

/**
 * Stand-in for QRefreshLayout (com.zhangxq.refreshlayout, not served): a container around one
 * scrolling child. Pulling down past the pull-to-refresh height while the child is at its top
 * starts a refresh (OnRefreshListener); pulling up past the load height while the child is at its
 * bottom and loading is enabled starts a load (OnLoadListener). A small spinner shows at the top
 * while refreshing and at the bottom while loading, until setRefreshing(false)/setLoading(false).
 */
public class QRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLoadListener {
        void onLoad();
    }

    private static final float DRAG_RATE = 0.5f;

    private final ProgressBar refreshView;
    private final ProgressBar loadView;
    private OnRefreshListener refreshListener;
    private OnLoadListener loadListener;
    private boolean loadEnable;
    private boolean refreshing;
    private boolean loading;
    private int pullToRefreshHeight;
    private int loadToRefreshHeight;
    private float downY;
    private boolean dragging;

    public QRefreshLayout(Context context) {
        this(context, null);
    }

    public QRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        int defaultHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        pullToRefreshHeight = defaultHeight;
        loadToRefreshHeight = defaultHeight;
        refreshView = spinner(context, Gravity.TOP | Gravity.CENTER_HORIZONTAL, defaultHeight);
        loadView = spinner(context, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, defaultHeight);
    }

    private ProgressBar spinner(Context context, int gravity, int size) {
        ProgressBar bar = new ProgressBar(context);
        bar.setVisibility(GONE);
        addView(bar, new LayoutParams(size, size, gravity));
        return bar;
    }

    /** Pull distance (px) past which releasing starts a refresh. */
    public void setPullToRefreshHeight(int height) {
        pullToRefreshHeight = height;
    }

    /** Pull-up distance (px) past which releasing starts a load. */
    public void setLoadToRefreshHeight(int height) {
        loadToRefreshHeight = height;
    }

    /** Size (px) of the refresh spinner. */
    public void setRefreshHeight(int height) {
        resize(refreshView, height);
    }

    /** Size (px) of the load spinner. */
    public void setLoadHeight(int height) {
        resize(loadView, height);
    }

    private void resize(View view, int size) {
        LayoutParams params = (LayoutParams) view.getLayoutParams();
        params.width = size;
        params.height = size;
        view.setLayoutParams(params);
    }

    public void setColorSchemeResources(int... colorResIds) {
        if (colorResIds.length == 0) {
            return;
        }
        ColorStateList tint = ColorStateList.valueOf(ContextCompat.getColor(getContext(), colorResIds[0]));
        refreshView.setIndeterminateTintList(tint);
        loadView.setIndeterminateTintList(tint);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    /** Setting a load listener turns loading on, as the library does. */
    public void setOnLoadListener(OnLoadListener listener) {
        loadListener = listener;
        loadEnable = true;
    }

    public void setLoadEnable(boolean enable) {
        loadEnable = enable;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        refreshView.setVisibility(refreshing ? VISIBLE : GONE);
        if (refreshing) {
            refreshView.bringToFront();
        }
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        loadView.setVisibility(loading ? VISIBLE : GONE);
        if (loading) {
            loadView.bringToFront();
        }
    }

    private View target() {
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            if (child != refreshView && child != loadView) {
                return child;
            }
        }
        return null;
    }

    /** Whether view, or a visible view inside it (say a list in a state layout), can scroll that way. */
    private static boolean canScroll(View view, int direction) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int index = 0; index < group.getChildCount(); index++) {
                View child = group.getChildAt(index);
                if (child.getVisibility() == VISIBLE && canScroll(child, direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshing || loading) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                View target = target();
                if (Math.abs(dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop() && target != null) {
                    dragging = dy > 0 ? !canScroll(target, -1) : loadEnable && !canScroll(target, 1);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || refreshing || loading) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                // Finger travel is halved before the threshold check: at density 2 the default 60
                // dp height is 120 px, so the finger must move 240 px down to refresh, or up to
                // load.
                float pulled = (event.getY() - downY) * DRAG_RATE;
                dragging = false;
                View target = target();
                if (pulled >= pullToRefreshHeight && (target == null || !canScroll(target, -1))) {
                    setRefreshing(true);
                    if (refreshListener != null) {
                        refreshListener.onRefresh();
                    }
                } else if (-pulled >= loadToRefreshHeight && loadEnable
                        && (target == null || !canScroll(target, 1))) {
                    setLoading(true);
                    if (loadListener != null) {
                        loadListener.onLoad();
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return true;
        }
    }
}
