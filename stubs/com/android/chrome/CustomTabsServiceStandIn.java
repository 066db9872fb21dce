/*
 * Stands in for Chrome's custom tabs service (Chrome, the host browser, is not here). It keeps the
 * session's callback so that it can tell the app, as Chrome does, that a page finished loading.
 */
package com.android.chrome;

import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.customtabs.ICustomTabsCallback;
import android.support.customtabs.ICustomTabsService;

import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsService;

import java.util.List;

public class CustomTabsServiceStandIn extends ICustomTabsService.Stub {

    private ICustomTabsCallback callback;

    /** Reports to the session that its page finished loading. */
    public void finishLoading() throws RemoteException {
        callback.onNavigationEvent(CustomTabsCallback.NAVIGATION_FINISHED, null);
    }

    @Override
    public boolean warmup(long flags) {
        return true;
    }

    @Override
    public boolean newSession(ICustomTabsCallback callback) {
        // Only the latest session's callback is kept, so a new session replaces the previous one
        // and only the newest session hears finishLoading; Chrome's service keeps each session
        // apart.
        this.callback = callback;
        return true;
    }

    @Override
    public boolean newSessionWithExtras(ICustomTabsCallback callback, Bundle extras) {
        return newSession(callback);
    }

    @Override
    public boolean mayLaunchUrl(ICustomTabsCallback callback, Uri url, Bundle extras, List<Bundle> otherLikelyBundles) {
        return false;
    }

    @Override
    public Bundle extraCommand(String commandName, Bundle args) {
        return null;
    }

    @Override
    public boolean updateVisuals(ICustomTabsCallback callback, Bundle bundle) {
        return false;
    }

    @Override
    public boolean requestPostMessageChannel(ICustomTabsCallback callback, Uri postMessageOrigin) {
        return false;
    }

    @Override
    public boolean requestPostMessageChannelWithExtras(ICustomTabsCallback callback, Uri postMessageOrigin, Bundle extras) {
        return false;
    }

    @Override
    public int postMessage(ICustomTabsCallback callback, String message, Bundle extras) {
        return CustomTabsService.RESULT_FAILURE_DISALLOWED;
    }

    @Override
    public boolean validateRelationship(ICustomTabsCallback callback, int relation, Uri origin, Bundle extras) {
        return false;
    }

    @Override
    public boolean receiveFile(ICustomTabsCallback callback, Uri uri, int purpose, Bundle extras) {
        return false;
    }
}
