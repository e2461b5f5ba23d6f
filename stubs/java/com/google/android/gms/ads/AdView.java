// Stand-in for the ads SDK's banner: no ad server here, so a loaded banner is a plain "Ad" placeholder.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import adbase.AdRequestInfo;
import adbase.BannerBase;

public final class AdView extends BannerBase {
    public AdRequestInfo request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void b(AdRequestInfo request) {
        this.request = request;
        TextView placeholder = new TextView(getContext());
        placeholder.setText("Ad");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setTextColor(Color.BLACK);
        placeholder.setBackgroundColor(Color.LTGRAY);
        removeAllViews();
        addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
