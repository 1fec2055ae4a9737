// Stand-in for Google Mobile Ads, which no registry here serves: an empty banner area that loads
// nothing and only logs each load under the tag "Ads".
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Unlike the real loadAd, this does not require the ad size and ad unit ID to be set first.
     */
    public void loadAd(AdRequest request) {
        Log.i("Ads", "banner load");
    }
}
