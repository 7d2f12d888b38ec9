// Stand-in for the ad SDK's NativeAdsManager (the SDK is not served here): only a field type.
package com.facebook.ads;

public class NativeAdsManager
{
}
