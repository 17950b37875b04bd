package com.alipictures.statemanager.state;

/**
 * Stand-in for StateManager's StateProperty (com.alipictures.statemanager, not served): the
 * content a state view shows, naming the state it belongs to.
 */
public interface StateProperty {

    String getState();
}
