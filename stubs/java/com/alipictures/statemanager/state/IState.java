package com.alipictures.statemanager.state;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for StateManager's IState (com.alipictures.statemanager, not served): one state a
 * StateLayout can switch to. The layout creates its view once when the state is added and hands it
 * the property passed with each show.
 */
public interface IState<T extends StateProperty> {

    /** Creates the state's view; parent is the StateLayout, which adds getView() itself. */
    void onStateCreate(Context context, ViewGroup parent);

    /** The state's name, as passed to StateLayout's show-by-name. */
    String getState();

    View getView();

    /** Fills the state's view from the property shown with it. */
    void setViewProperty(T stateProperty);
}
