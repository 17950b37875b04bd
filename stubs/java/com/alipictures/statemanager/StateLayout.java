package com.alipictures.statemanager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.alipictures.statemanager.state.IState;
import com.alipictures.statemanager.state.StateProperty;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for StateManager's StateLayout (com.alipictures.statemanager, not served). A FrameLayout
 * whose children from the layout are the core content (state "CoreState"); added states put their
 * own view in it, and showing a state shows its view and hides the others.
 * The app calls the library under obfuscated names, which are kept here: h/a = addState,
 * g/d = showState(StateProperty), i/e = showState(String).
 */
public class StateLayout extends FrameLayout {

    private static final String CORE_STATE = "CoreState";

    private final Map<String, IState<?>> states = new LinkedHashMap<>();

    public StateLayout(Context context) {
        super(context);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** addState: creates the state's view, hidden, and registers it under its name. */
    public boolean h(IState<?> state) {
        if (state == null || states.containsKey(state.getState())) {
            return false;
        }
        state.onStateCreate(getContext(), this);
        View view = state.getView();
        if (view != null) {
            view.setVisibility(GONE);
            addView(view);
        }
        states.put(state.getState(), state);
        return true;
    }

    public boolean a(IState<?> state) {
        return h(state);
    }

    /** showState(String): CoreState shows the content, a registered state its view; false if unknown. */
    public boolean i(String state) {
        if (!CORE_STATE.equals(state) && !states.containsKey(state)) {
            return false;
        }
        View shown = CORE_STATE.equals(state) ? null : states.get(state).getView();
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            boolean isStateView = isStateView(child);
            boolean visible = shown == null ? !isStateView : child == shown;
            child.setVisibility(visible ? VISIBLE : GONE);
        }
        return true;
    }

    public boolean e(String state) {
        return i(state);
    }

    /** showState(StateProperty): fills the named state's view from the property, then shows it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public boolean g(StateProperty property) {
        IState state = property == null ? null : states.get(property.getState());
        if (state == null) {
            return false;
        }
        state.setViewProperty(property);
        return i(property.getState());
    }

    public boolean d(StateProperty property) {
        return g(property);
    }

    private boolean isStateView(View child) {
        for (IState<?> state : states.values()) {
            if (state.getView() == child) {
                return true;
            }
        }
        return false;
    }
}
