// Stand-in for the ad SDK's NativeAd (the SDK is not served here, and there is no ad server).
// loadAd() always fills, answering later on the main looper, with texts that say it is a stand-in;
// images are plain solid placeholders.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

public class NativeAd implements Ad
{
	private AdListener listener;

	public NativeAd(Context context, String placementId)
	{
	}

	public void setAdListener(AdListener listener)
	{
		this.listener = listener;
	}

	@Override
	public void loadAd()
	{
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			@Override
			public void run()
			{
				listener.onAdLoaded(NativeAd.this);
			}
		});
	}

	public String getAdTitle()
	{
		return "Stand-in ad";
	}

	public String getAdSocialContext()
	{
		return "No ad server here";
	}

	public String getAdBody()
	{
		return "This stand-in fills the place of a real ad.";
	}

	public String getAdCallToAction()
	{
		return "Open";
	}

	public Image getAdIcon()
	{
		return new Image();
	}

	public static void downloadAndDisplayImage(Image image, ImageView imageView)
	{
		imageView.setImageDrawable(new ColorDrawable(Color.rgb(0xFB, 0x8C, 0x00)));
	}

	/** A tap on each of clickViews reports a click on this ad. */
	public void registerViewForInteraction(View view, List<View> clickViews)
	{
		// Only clickViews get listeners; view is ignored, though the SDK logs impressions on it.
		for (View clickView : clickViews)
		{
			clickView.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					listener.onAdClicked(NativeAd.this);
				}
			});
		}
	}

	public static class Image
	{
	}
}
