// Stands in for Google Mobile Ads' AdView (not served): an empty view; no ads are fetched or shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Empty body: no ad is requested or shown, unlike Google Mobile Ads, which fetches a banner
     * here.
     */
    public void loadAd(AdRequest request) {
    }

    // Measures as a banner with nothing loaded: no child and no ad size, so no height of its own.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }
}
