// Stand-in for the ad SDK's Ad (the SDK is not served here): the ad that a listener is told about.
package com.facebook.ads;

public interface Ad
{
	void loadAd();
}
