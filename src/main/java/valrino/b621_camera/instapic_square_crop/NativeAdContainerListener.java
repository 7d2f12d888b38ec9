/*
 * Renders a loaded native ad into the activity's native_ad_container: once the ad arrives it
 * inflates nativ_ads, fills the title, social context, body, call-to-action, icon and media from
 * the NativeAd given at construction, adds an AdChoices icon, and registers the title and
 * call-to-action for clicks. The NativeAd passed in must be the one this listener is attached to,
 * since onAdLoaded reads content from that field and ignores its argument. Errors are only logged.
 */
package valrino.b621_camera.instapic_square_crop;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;

import java.util.ArrayList;
import java.util.List;

class NativeAdContainerListener implements AdListener {
    final Activity activity;
    final NativeAd nativeAds;

    NativeAdContainerListener(Activity activity, NativeAd nativeAds) {
        this.activity = activity;
        this.nativeAds = nativeAds;
    }

    @Override
    public void onError(
            Ad ad,
            AdError adError) {
        Log.e("nativeads eror main", "" + adError.toString());
    }

    @Override
    public void onAdLoaded(
            Ad nativeAd) {
        // native_ad_container must be a LinearLayout in the activity's current layout, or the cast
        // or addView throws.
        LinearLayout nativeAdContainer = (LinearLayout) activity.findViewById(R.id.native_ad_container);
        // attachToRoot false gives the view the container's layout params, and the addView below
        // attaches it, so each load appends one more ad view.
        LinearLayout adView = (LinearLayout) LayoutInflater.from(activity)
                                                           .inflate(
                                                                   R.layout.nativ_ads,
                                                                   nativeAdContainer,
                                                                   false);
        nativeAdContainer.addView(adView);
        ImageView nativeAdIcon = (ImageView) adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = (TextView) adView.findViewById(R.id.native_ad_body);
        Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(nativeAds.getAdTitle());
        nativeAdSocialContext.setText(nativeAds.getAdSocialContext());
        nativeAdBody.setText(nativeAds.getAdBody());
        nativeAdCallToAction.setText(nativeAds.getAdCallToAction());

        NativeAd.Image adIcon = nativeAds.getAdIcon();
        NativeAd.downloadAndDisplayImage(adIcon, nativeAdIcon);
        nativeAdMedia.setNativeAd(nativeAds);
        // The AdChoices icon is added to an activity-level container, not inside the inflated ad
        // view.
        LinearLayout adChoicesContainer = (LinearLayout) activity.findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(activity, nativeAds, true);
        adChoicesContainer.addView(adChoicesView);
        List clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // The whole container is registered for impressions, and only the two listed views take
        // clicks.
        nativeAds.registerViewForInteraction(nativeAdContainer, clickableViews);
    }

    @Override
    public void onAdClicked(
            Ad ad) {}
}
