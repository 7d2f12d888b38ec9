// Stand-in for the ad SDK's AdChoicesView (the SDK is not served here): a small plain solid square.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.widget.ImageView;

public class AdChoicesView extends ImageView
{
	public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable)
	{
		super(context);
		int size = (int) (16 * context.getResources().getDisplayMetrics().density);
		ShapeDrawable square = new ShapeDrawable();
		square.setIntrinsicWidth(size);
		square.setIntrinsicHeight(size);
		square.getPaint().setColor(Color.rgb(0x54, 0x6E, 0x7A));
		setImageDrawable(square);
	}
}
