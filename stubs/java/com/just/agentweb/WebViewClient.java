package com.just.agentweb;

/**
 * Stand-in for AgentWeb's WebViewClient (not served by any reachable registry): the platform
 * client, under the type AgentWeb's builder takes.
 */
public class WebViewClient extends android.webkit.WebViewClient {
}
