package valrino.b621_camera.instapic_square_crop;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.ads.NativeAd;

/**
 * The ads wall that back on the select screen opens: one native ad in its native_ad_container.
 */
public class AdsWall extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ads_wall);

		NativeAd nativeAds = new NativeAd(this, "YOUR_NATIVE_PLACEMENT_ID");
		// The listener is set before loadAd so the load has something to report to.
		nativeAds.setAdListener(new NativeAdContainerListener(this, nativeAds));
		nativeAds.loadAd();
	}
}
