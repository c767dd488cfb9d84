/*
 * Stand-in for the AgentWeb library (com.just.agentweb), which no registry serves: how a link to
 * another app is treated (see WebViewClient). Only the members the app calls.
 */
package com.just.agentweb;

public class DefaultWebClient {
    public enum OpenOtherPageWays { ASK, DISALLOW }
}
