/*
 * Stand-in for Google Mobile Ads' AdView: the ads package is not served here, and no ad service is
 * rebuilt. A plain View that takes the banner's place in the layout and loads nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
    }
}
