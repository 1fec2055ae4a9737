// Stand-in for Google Mobile Ads, which no registry here serves: it contacts no ad service.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /**
     * Empty here; the real call initializes the Mobile Ads SDK.
     */
    public static void initialize(Context context, String applicationId) {
    }
}
