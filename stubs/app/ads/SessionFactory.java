// Stand-in for the IAB Open Measurement session factory inside the Google Mobile Ads SDK.
package app.ads;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.d1_2;
import com.google.android.gms.internal.ads.e1_2;

import wrapping.RemoteHandle;

/**
 * Creates Open Measurement sessions for ad WebViews, then reports a session handle's loader,
 * click, impression and visibility events.
 */
public interface SessionFactory {
    RemoteHandle createAdSession(String partnerVersion, WebView webView, String vendorKey, String contentType, String customData);

    RemoteHandle createAdSessionForUrl(String partnerVersion, WebView webView, String vendorKey, String contentType, String customData, String url);

    RemoteHandle createMediaSession(String partnerVersion, WebView webView, String vendorKey, String contentType, String customData, String url, e1_2 owner, d1_2 creativeType, String extra);

    RemoteHandle createDisplaySession(String partnerVersion, WebView webView, String vendorKey, String contentType, String customData, e1_2 owner, d1_2 creativeType, String extra);

    String getSdkVersion(Context context);

    boolean initialize(Context context);

    void onAdLoaderCreated(RemoteHandle handle);

    void onAdClicked(RemoteHandle handle);

    void onAdImpression(RemoteHandle handle, View view);

    void onAdVisibilityChanged(RemoteHandle handle, View view);
}
