// Stand-in for the AdMob SDK's AdView, which no registry here serves: a plain grey box of the
// banner's size that says where the ad would be. It fetches and shows no ads.
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

	public AdView(Activity activity, AdSize size, String publisherId) {
		super(activity);
		setWidth(size.width);
		setHeight(size.height);
		setGravity(Gravity.CENTER);
		setBackgroundColor(Color.LTGRAY);
		setTextColor(Color.BLACK);
	}

	public void loadAd(AdRequest request) {
		setText("Ad");
	}
}
