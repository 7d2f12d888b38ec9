// Stand-in for the ad SDK's MediaView (the SDK is not served here): shows a plain solid
// placeholder for the ad's media.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class MediaView extends View
{
	public MediaView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void setNativeAd(NativeAd nativeAd)
	{
		setBackgroundColor(Color.rgb(0x8E, 0x24, 0xAA));
	}
}
