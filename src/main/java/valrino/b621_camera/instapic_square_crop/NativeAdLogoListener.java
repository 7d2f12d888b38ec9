/*
 * Renders a loaded native ad into MainActivity's imgLogo view, which therefore has to be a
 * LinearLayout, using the same steps as NativeAdContainerListener. MainActivity.saavn creates it
 * with the NativeAd it attaches it to, and onAdLoaded reads all ad content from that stored ad
 * rather than from its argument. The AdChoices icon still goes to the activity's
 * ad_choices_container. Errors are only logged.
 */
package valrino.b621_camera.instapic_square_crop;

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

class NativeAdLogoListener implements AdListener {
    final MainActivity activity;
    final NativeAd nativeAds;

    NativeAdLogoListener(MainActivity activity, NativeAd nativeAds) {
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
        // imgLogo also carries the store-link click listener set in saavn; the ad layout is added
        // inside it as a child.
        LinearLayout nativeAdContainer = (LinearLayout) activity.findViewById(R.id.imgLogo);
        LinearLayout adView = (LinearLayout) LayoutInflater.from(activity)
                                                           .inflate(
                                                                   R.layout.nativ_ads,
                                                                   nativeAdContainer,
                                                                   false);
        // The view is inflated without attaching and then added here, so each load appends one
        // more ad view to imgLogo.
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
        // The icon is fetched from the ad and shown in the inflated ImageView.
        NativeAd.downloadAndDisplayImage(adIcon, nativeAdIcon);

        nativeAdMedia.setNativeAd(nativeAds);
        LinearLayout adChoicesContainer = (LinearLayout) activity.findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(activity, nativeAds, true);
        adChoicesContainer.addView(adChoicesView);
        List clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // The imgLogo container is registered for impressions, and only the title and
        // call-to-action views accept ad clicks.
        nativeAds.registerViewForInteraction(nativeAdContainer, clickableViews);
    }

    @Override
    public void onAdClicked(
            Ad ad) {}
}
