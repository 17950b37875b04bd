package com.just.agentweb;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

/**
 * Stand-in for AgentWeb's WebViewClient (com.just.agentweb, not served): the platform client with
 * AgentWeb's handling of links to other apps. http(s) links load in the page; a link another app
 * can open is offered to it after asking the user (DefaultWebClient.OpenOtherPageWays.ASK); a link
 * nothing can open is dropped when AgentWeb was built with interceptUnkownUrl(), else the WebView
 * tries it.
 */
public class WebViewClient extends android.webkit.WebViewClient {

    boolean interceptUnknownUrl;

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return false;
        }
        Context context = view.getContext();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (context.getPackageManager().resolveActivity(intent, 0) == null) {
            return interceptUnknownUrl;
        }
        new AlertDialog.Builder(context)
                .setMessage("是否离开当前页面，打开其他应用？")
                .setPositiveButton("打开", (dialog, which) -> {
                    try {
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException ignored) {
                        // The app went away between the check and the tap; the page stays.
                    }
                })
                .setNegativeButton("取消", null)
                .show();
        return true;
    }
}
