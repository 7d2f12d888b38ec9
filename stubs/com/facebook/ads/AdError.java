// Stand-in for the ad SDK's AdError (the SDK is not served here). The stand-in ads always fill, so
// none is ever made.
package com.facebook.ads;

public class AdError
{
}
