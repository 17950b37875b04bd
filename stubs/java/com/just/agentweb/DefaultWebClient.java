package com.just.agentweb;

/**
 * Stand-in for AgentWeb's DefaultWebClient (com.just.agentweb, not served): only its
 * OpenOtherPageWays, of which the app uses ASK (see WebViewClient).
 */
public class DefaultWebClient {

    public enum OpenOtherPageWays {
        ASK
    }
}
