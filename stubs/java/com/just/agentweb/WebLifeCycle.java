package com.just.agentweb;

/**
 * Stand-in for AgentWeb's WebLifeCycle (com.just.agentweb, not served): passes the activity's
 * lifecycle on to AgentWeb's WebView.
 */
public interface WebLifeCycle {

    void onResume();

    void onPause();

    void onDestroy();
}
