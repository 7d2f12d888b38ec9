// Stand-in for the photo editor SDK's AdobeImageIntent (the SDK is not served here, and a whole
// editor is not rebuilt): the Intent it builds asks any image editor to edit the given image.
package com.adobe.creativesdk.aviary;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class AdobeImageIntent
{
	public static class Builder
	{
		private final Intent intent = new Intent(Intent.ACTION_EDIT);

		public Builder(Context context)
		{
		}

		public Builder setData(Uri uri)
		{
			intent.setDataAndType(uri, "image/*");
			return this;
		}

		public Intent build()
		{
			return intent;
		}
	}
}
