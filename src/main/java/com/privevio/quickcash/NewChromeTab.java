/*
 * Opens a URL in a Chrome Custom Tab. The constructor stores the activity and URL, then binds at
 * once to Chrome's custom tabs service. Once the service connects, the callback warms up the
 * browser, opens a session, builds an intent pinned to the Chrome package and launches the URL.
 * unbindCustomTabsService releases the binding and drops the client and the session.
 */
package com.privevio.quickcash;

import android.app.Activity;
import android.content.ComponentName;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;

public class NewChromeTab {

    private CustomTabsClient customTabsClient;
    private CustomTabsServiceConnection connection;
    private CustomTabsSession customTabsSession;
    private Activity activity;
    private String url;
    /**
     * Used both for binding and for setPackage, so the tab opens only in this package.
     */
    public static final String CUSTOM_TAB_PACKAGE_NAME = "com.android.chrome";
    private Hm hm;


    public NewChromeTab(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
        hm = new Hm();
        bindCustomTabsService();
    }


    public boolean bindCustomTabsService() {

        // The one-element array lets the anonymous callback set a flag, because the locals it
        // captures must be effectively final; it is set when a navigation finishes.
        final boolean[] finished = {false};
        connection = new CustomTabsServiceConnection() {

            @Override
            public void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsClient customTabsClient) {
                Log.e("TAG", "onCustomTabsServiceConnected");
                NewChromeTab.this.customTabsClient = customTabsClient;
                // warmup asks the browser to get ready before the launch that follows.
                NewChromeTab.this.customTabsClient.warmup(0L);
                customTabsSession = NewChromeTab.this.customTabsClient.newSession(new CustomTabsCallback() {
                    @Override
                    public void onNavigationEvent(int navigationEvent, Bundle extras) {
                        Log.d("CustomTabs", "onNavigationEvent: Code = " + navigationEvent);
                        switch (navigationEvent) {
                            case NAVIGATION_FINISHED:
                                finished[0] =true;
                                break;
                            default:
                                break;
                        }
                    }
                });
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(customTabsSession);
                CustomTabsIntent customTabsIntent = builder.build();
                customTabsIntent.intent.setPackage(CUSTOM_TAB_PACKAGE_NAME);
                customTabsIntent.launchUrl(activity, Uri.parse(url));
            }


            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                // On disconnect only the client is cleared; the session field keeps its last
                // value.
                customTabsClient = null;
            }
        };

        // Binding is asynchronous: the URL is launched from onCustomTabsServiceConnected, not from
        // here.
        CustomTabsClient.bindCustomTabsService(activity, CUSTOM_TAB_PACKAGE_NAME, connection);
        return finished[0];
    }

    public void unbindCustomTabsService() {
        // Returns without doing anything if no connection was ever created.
        if (connection == null) return;
        activity.unbindService(connection);
        customTabsClient = null;
        customTabsSession = null;
    }
}
