// Stand-in for Google Mobile Ads (not served here; an ad service is not rebuilt): the ad callbacks, never called.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
