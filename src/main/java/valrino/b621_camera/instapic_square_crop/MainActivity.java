/*
 * Runs the app's main screen: the user picks a gallery photo or takes one with the camera, the
 * photo goes through the Adobe image editor, and the edited result is shown with buttons that
 * share it to other apps. onCreate wires the views and listeners, starts loading an interstitial
 * ad and native ads, and builds a three-page pager. onActivityResult chains the requests: a
 * gallery (1) or camera (3) result starts the editor (2), and the editor's result sets
 * editedImageUri, which every share button reads. The back flag follows whether the image panel is
 * open, so onBackPressed either closes that panel or leaves for AdsWall.
 */
package valrino.b621_camera.instapic_square_crop;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.adobe.creativesdk.aviary.AdobeImageIntent;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity
{
	/**
	 * Request code for the camera capture; under this code onActivityResult reads the photo back
	 * from the file named by photoFileName rather than from the result Intent.
	 */
	public final static int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 3;
	/**
	 * Also the name of the subfolder that getPhotoFileUri creates under the app's external
	 * Pictures directory, and the log tag for its directory error.
	 */
	public final String APP_TAG = "B612 Effect";
	/**
	 * Fixed file name, so every capture writes to and reads back from the same file, replacing the
	 * previous photo.
	 */
	public String photoFileName = "photo.jpg";
	CircleImageView editedImageViews;
	/**
	 * URI returned by the editor under request code 2; every share button puts it in EXTRA_STREAM,
	 * and it stays null until an edit has completed.
	 */
	Uri editedImageUri;
	LinearLayout ll_select;
	FrameLayout ll_image;
	RelativeLayout rl_nativ;
	TextView instagram, can_photo, hike, fb, mass, whatsapp, shareall;
	TextView tv_cam, gellary;
	/**
	 * True while the selection screen is the current state, so back leaves the activity; false
	 * while the edited image panel is open, so back only closes that panel.
	 */
	boolean back = true;

	private InterstitialAd interstitialAd;
	ViewPager pager;
	/**
	 * Raw list of page keys handed to the pager adapter; its size sets the number of pages.
	 */
	ArrayList arrayList;
	PagerAdapter adapter;
	private LinearLayout adView;

	private ImageView mEditedImageView;

	/**
	 * Request code of the gallery pick, which onActivityResult matches.
	 */
	private final static int RESULT_LOAD_IMG = 1;

	private LinearLayout nativeAdContainer;
	private NativeAdsManager manager;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// On API 23 and above this may raise the permission dialog; the answer arrives later in
		// onRequestPermissionsResult, and setup carries on without waiting for it.
		isStoragePermissionGranted();
		natives();
		full();

		// findid has to run before Click, because Click calls methods on the views that findid
		// looks up.
		findid();
		ll_select.setVisibility(View.VISIBLE);
		ll_image.setVisibility(View.GONE);
		Click();

		isExternalStorageReadable();
		isExternalStorageWritable();
		
		viewpager();
		saavn();
		

	}

	/**
	 * Builds a pager with three pages, opened on the middle one, so there is a page on either side
	 * of the first one shown.
	 */
	private void viewpager()
	{

		pager = (ViewPager) findViewById(R.id.pager);

		arrayList = new ArrayList();
		arrayList.add("1");
		arrayList.add("3");
		arrayList.add("4");
		

		adapter = new PagerAdapter(getApplicationContext(), arrayList);
		pager.setAdapter(adapter);
		// A limit of 3 pages on each side covers all three pages, so none is destroyed and rebuilt
		// while swiping.
		pager.setOffscreenPageLimit(3);

		// The margin is in pixels; turning off child clipping lets page content draw outside its
		// own page bounds.
		pager.setPageMargin(30);
		pager.setClipChildren(false);
		// Index 1 is the middle entry, "3", of the three added above.
		pager.setCurrentItem(1);

	}

	/**
	 * Loads a native ad that NativeAdLogoListener renders inside the imgLogo layout, and also
	 * makes imgLogo open a store listing when tapped.
	 */
	private void saavn()
	{
		NativeAd nativeAds = new NativeAd(this, "YOUR_NATIVE_PLACEMENT_ID");
		// The listener gets the same NativeAd it is attached to, because it reads the ad content
		// from that reference and not from the callback argument.
		nativeAds.setAdListener(new NativeAdLogoListener(this, nativeAds));
		nativeAds.loadAd();
		findViewById(R.id.imgLogo).setOnClickListener(new PlayStoreClickListener(this));
	}

	/**
	 * Creates the interstitial and starts its first load; the ad is shown from onActivityResult,
	 * right after the editor is launched.
	 */
	private void full()
	{
		interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
		interstitialAd.setAdListener(new InterstitialAdListener()
		{
			@Override
			public void onError(
					Ad ad,
					AdError adError)
			{
				Log.e("ads", adError.toString() + "");
				// Ad error callback
			}

			@Override
			public void onAdLoaded(
					Ad ad)
			{
				// Interstitial ad is loaded and ready to be displayed

			}

			@Override
			public void onAdClicked(
					Ad ad)
			{
				// Interstitial ad clicked callback
			}

			@Override
			public void onInterstitialDisplayed(Ad ad)
			{

			}

			@Override
			public void onInterstitialDismissed(Ad ad)
			{
				Log.e("dissmiss", "closed");
				// Loading again as soon as the ad is closed means the next show call in
				// onActivityResult has a newly loaded ad.
				interstitialAd.loadAd();
			}
		});

		interstitialAd.loadAd();

	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// The length check covers an empty result array, which the platform delivers when the
		// request is interrupted; a denial is ignored and never retried.
		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
		{
			Log.e("Permission: ", permissions[0] + "was " + grantResults[0]);
		}
	}

	public boolean isStoragePermissionGranted()
	{
		// Runtime permissions exist from API 23; earlier versions grant WRITE_EXTERNAL_STORAGE at
		// install time.
		if (Build.VERSION.SDK_INT >= 23)
		{
			if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
			{
				Log.e("Permission", "Permission is granted");
				return true;
			} else
			{
				Log.e("Permission", "Permission is revoked");
				// Code 1 only tags this request for onRequestPermissionsResult, a separate
				// callback from onActivityResult, so it does not clash with RESULT_LOAD_IMG.
				ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
				return false;
			}
		} else
		{ //permission is automatically granted on sdk<23 upon installation
			Log.e("Permission", "Permission is granted");
			return true;
		}

	}

	public boolean isExternalStorageWritable()
	{
		String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(state))
		{
			return true;
		}
		return false;
	}

	/**
	 * Unlike isExternalStorageWritable, this also accepts media mounted read-only.
	 */
	public boolean isExternalStorageReadable()
	{
		String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(state) ||
				Environment.MEDIA_MOUNTED_READ_ONLY.equals(state))
		{
			return true;
		}
		return false;
	}

	private void Click()
	{

		// Tapping the round thumbnail swaps between the full edited image and the native ad panel,
		// leaving exactly one of the two visible after each tap.
		editedImageViews.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(
					View v)
			{
				if (mEditedImageView.getVisibility() == View.GONE)
				{
					rl_nativ.setVisibility(View.GONE);
					mEditedImageView.setVisibility(View.VISIBLE);
				} else
				{
					mEditedImageView.setVisibility(View.GONE);
					rl_nativ.setVisibility(View.VISIBLE);
				}
			}
		});

		can_photo.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{

				// Closes the image panel and resets back, so the next back press leaves the
				// activity instead of closing a panel.
				ll_image.setVisibility(View.GONE);
				back = true;

			}
		});
		gellary.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(
					View v)
			{

				// Starts a fresh interstitial load before leaving for the picker, so the ad has
				// time to load before onActivityResult calls show.
				interstitialAd.loadAd();

				// ACTION_PICK on the external images collection returns the chosen image's content
				// URI in the result's data.
				Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(galleryIntent, RESULT_LOAD_IMG);

			}
		});

		tv_cam.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(
					View v)
			{

				interstitialAd.loadAd();

				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

				// The camera app writes the full-size photo to this file URI, and the result
				// Intent carries no image, which is why case CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE
				// reads the file.
				intent.putExtra(MediaStore.EXTRA_OUTPUT, getPhotoFileUri(photoFileName));

				// resolveActivity is null when no app can take a photo, and then the tap only
				// starts the ad load.
				if (intent.resolveActivity(getPackageManager()) != null)
				{
					startActivityForResult(intent, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);

				}

			}
		});

		whatsapp.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(
					View v)
			{

				Intent waIntent = new Intent(Intent.ACTION_SEND);
				waIntent.setType("image/*");
				// Restricted to one package yet still wrapped in a chooser;
				// ActivityNotFoundException is caught so the user is told that the app is missing.
				waIntent.setPackage("com.whatsapp");
				waIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + editedImageUri));

				try
				{
					startActivity(Intent.createChooser(waIntent, "Share image using"));
				} catch (ActivityNotFoundException e)
				{
					Toast.makeText(MainActivity.this, "WhatsApp not Installed", Toast.LENGTH_SHORT)
							.show();
				}

			}
		});

		shareall.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(
					View v)
			{

				// No package is set, so the chooser lists every app that accepts a JPEG stream,
				// and no exception is caught here.
				Intent shareIntent = new Intent();
				shareIntent.setAction(Intent.ACTION_SEND);
				shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + editedImageUri));
				shareIntent.setType("image/jpeg");
				startActivity(Intent.createChooser(shareIntent, "Share image using"));

			}
		});

		hike.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(
					View v)
			{
				// This and the next three buttons share one pattern: ACTION_SEND with the edited
				// image and the text "b621", pinned with setPackage and started without a chooser,
				// so startActivity throws ActivityNotFoundException when that package is absent
				// and the catch shows an install prompt. Only the package and the toast text
				// differ between them.
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("image/*");
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + editedImageUri));
				intent.putExtra(Intent.EXTRA_TEXT, "b621");
				intent.setPackage("com.bsb.hike");
				try
				{
					startActivity(intent);
				} catch (ActivityNotFoundException e)
				{
					Toast.makeText(getApplicationContext(), "Please Install Hike", Toast.LENGTH_LONG)
							.show();
				}

			}
		});

		fb.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(
					View v)
			{

				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("image/*");
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + editedImageUri));
				intent.putExtra(Intent.EXTRA_TEXT, "b621");
				intent.setPackage("com.facebook.katana");

				try
				{
					startActivity(intent);
				} catch (ActivityNotFoundException e)
				{
					Toast.makeText(getApplicationContext(), "Please Install Facebook", Toast.LENGTH_LONG)
							.show();
				}

			}
		});

		mass.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(
					View v)
			{

				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("image/*");
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + editedImageUri));
				intent.putExtra(Intent.EXTRA_TEXT, "b621");
				intent.setPackage("com.facebook.orca");
				try
				{
					startActivity(intent);
				} catch (ActivityNotFoundException e)
				{
					Toast.makeText(getApplicationContext(), "Please Install Facebook Messenger", Toast.LENGTH_LONG)
							.show();
				}

			}
		});

		instagram.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(
					View v)
			{

				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("image/*");
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + editedImageUri));
				intent.putExtra(Intent.EXTRA_TEXT, "b621");
				intent.setPackage("com.instagram.android");
				try
				{
					startActivity(intent);
				} catch (ActivityNotFoundException e)
				{
					Toast.makeText(getApplicationContext(), "Please Install Instagram", Toast.LENGTH_LONG)
							.show();
				}

			}
		});

	}

	/**
	 * Builds a file URI of the form <app external Pictures>/B612 Effect/<fileName>, for example
	 * .../Pictures/B612 Effect/photo.jpg, or returns null when storage is not mounted writable.
	 * The camera launch and the capture result both call it, so they resolve the same path.
	 */
	public Uri getPhotoFileUri(
			String fileName)
	{
		Uri file = null;
		if (isExternalStorageAvailable())
		{
			File mediaStorageDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), APP_TAG);
			// A failed mkdirs is only logged, and the URI is still built and returned.
			if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs())
			{
				Log.d(APP_TAG, "failed to create directory");
			}
			file = Uri.fromFile(new File(mediaStorageDir.getPath() + File.separator + fileName));
		}
		return file;
	}

	/**
	 * Only MEDIA_MOUNTED counts here, because the camera has to write the file; read-only media is
	 * treated as unavailable.
	 */
	private boolean isExternalStorageAvailable()
	{
		String state = Environment.getExternalStorageState();
		return state.equals(Environment.MEDIA_MOUNTED);

	}

	/**
	 * Each cast has to match the view type declared in activity_main, or it throws
	 * ClassCastException.
	 */
	private void findid()
	{

		hike = (TextView) findViewById(R.id.tv_hike);
		fb = (TextView) findViewById(R.id.tv_facebook);
		mass = (TextView) findViewById(R.id.tv_mess);

		instagram = (TextView) findViewById(R.id.tv_insta);
		rl_nativ = (RelativeLayout) findViewById(R.id.rl_nativ);

		whatsapp = (TextView) findViewById(R.id.tv_whatsappshare);
		shareall = (TextView) findViewById(R.id.tv_shareall);

		tv_cam = (TextView) findViewById(R.id.tv_cam);

		mEditedImageView = (ImageView) findViewById(R.id.editedImageView);
		editedImageViews = (CircleImageView) findViewById(R.id.editedImageViews);

		ll_image = (FrameLayout) findViewById(R.id.ll_image);
		ll_select = (LinearLayout) findViewById(R.id.ll_select);

		can_photo = (TextView) findViewById(R.id.tv_can_photo);
		gellary = (TextView) findViewById(R.id.tv_gallery);

	}

	// Picked or captured images are passed on to the Aviary image editor.
	protected void onActivityResult(
			int requestCode,
			int resultCode,
			Intent data)
	{
		// A cancelled or failed result from the picker, camera or editor is dropped without any
		// message, leaving the screen unchanged.
		if (resultCode != RESULT_OK) return;
		switch (requestCode)
		{
			case RESULT_LOAD_IMG:

				// The null check on data is the real guard here; the other two conditions already
				// hold inside this case.
				if (requestCode == RESULT_LOAD_IMG && resultCode == RESULT_OK && data != null)
				{

					Log.e("error", "error1");

					Uri selectedImage = data.getData();

					Uri imageUri = Uri.parse(String.valueOf(selectedImage));

					final Intent imageEditorIntent = new AdobeImageIntent.Builder(this)
							.setData(imageUri)
							.build();
					// Code 2 brings the editor's output back into case 2 below.
					startActivityForResult(imageEditorIntent, 2);
					// show is called straight after the editor is launched, so the interstitial is
					// put up while the editor opens.
					interstitialAd.show();

				} else
				{
					Toast.makeText(this, "You haven't picked Image", Toast.LENGTH_LONG)
							.show();
				}
				break;

			// The editor has finished, and its data holds the URI of the saved image, which
			// becomes the image to share and is shown in both the full view and the round
			// thumbnail.
			case 2:
				// Each completed edit loads one more native ad into native_ad_containers.
				nativefinal();
				Log.e("error", "error2");
				Log.e("error", data.getData()
						.toString() + "");
				ll_image.setVisibility(View.VISIBLE);
				// With back false, the next back press closes the image panel instead of leaving
				// the activity.
				back = false;
				editedImageUri = data.getData();
				mEditedImageView.setImageURI(editedImageUri);
				editedImageViews.setImageURI(editedImageUri);

				break;

			case CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE:

				Log.e("error", "error3");

				// Rebuilds the same URI that was passed as EXTRA_OUTPUT, which is where the camera
				// app wrote the photo. decodeFile gives null if the file is missing. Without mounted
				// storage there is no such file, and the editor is not started.
				Uri takenPhotoUri = getPhotoFileUri(photoFileName);
				if (takenPhotoUri == null)
				{
					Toast.makeText(this, "Storage not available", Toast.LENGTH_LONG)
							.show();
					break;
				}
				// by this point we have the camera photo on disk
				Bitmap takenImage = BitmapFactory.decodeFile(takenPhotoUri.getPath());
				// Load the taken image into a preview
				mEditedImageView.setImageBitmap(takenImage);

				// Same hand-off as the gallery path, but the editor receives the file URI that the
				// camera wrote to.
				Intent imageEditorIntent = new AdobeImageIntent.Builder(this)
						.setData(takenPhotoUri)
						.build();
				startActivityForResult(imageEditorIntent, 2);
				interstitialAd.show();
				break;
		}
	}

	/**
	 * Loads the first native ad and, when it arrives, inflates the nativ_ads layout into
	 * native_ad_container and fills it from the ad.
	 */
	private void natives()
	{
		NativeAd nativeAds = new NativeAd(this, "YOUR_NATIVE_PLACEMENT_ID");

		nativeAds.setAdListener(new AdListener()
		{

			@Override
			public void onError(Ad ad, AdError adError)
			{
				Log.e("nativeads eror main", adError.toString() + "");

			}

			@Override
			public void onAdClicked(
					Ad ad)
			{

			}

			@Override
			public void onAdLoaded(
					Ad ad)
			{
				LinearLayout nativeAdContainer = (LinearLayout) findViewById(R.id.native_ad_container);
				// Inflated with attachToRoot false so the view takes the container's layout
				// params, then added explicitly; every successful load appends one more view.
				LinearLayout adView = (LinearLayout) LayoutInflater.from(MainActivity.this)
						.inflate(R.layout.nativ_ads, nativeAdContainer, false);
				// Add the ad view to the native ad container
				nativeAdContainer.addView(adView);

				// Create native UI using the ad metadata.
				ImageView nativeAdIcon = (ImageView) adView.findViewById(R.id.native_ad_icon);
				TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
				MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media);
				TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
				TextView nativeAdBody = (TextView) adView.findViewById(R.id.native_ad_body);
				Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);

				// Set the Text.
				nativeAdTitle.setText(nativeAds.getAdTitle());
				nativeAdSocialContext.setText(nativeAds.getAdSocialContext());
				nativeAdBody.setText(nativeAds.getAdBody());
				nativeAdCallToAction.setText(nativeAds.getAdCallToAction());

				// Download and display the ad icon.
				NativeAd.Image adIcon = nativeAds.getAdIcon();
				NativeAd.downloadAndDisplayImage(adIcon, nativeAdIcon);

				// Download and display the cover image.

				nativeAdMedia.setNativeAd(nativeAds);

				// Add the AdChoices icon
				LinearLayout adChoicesContainer = (LinearLayout) findViewById(R.id.ad_choices_container);
				// The AdChoices icon goes into ad_choices_container, looked up on the activity
				// rather than in the inflated ad view, so natives and nativefinal both add to that
				// same container.
				AdChoicesView adChoicesView = new AdChoicesView(MainActivity.this, nativeAds, true);
				adChoicesContainer.addView(adChoicesView);

				// Register the Title and CTA button to listen for clicks.
				List clickableViews = new ArrayList<>();
				clickableViews.add(nativeAdTitle);
				clickableViews.add(nativeAdCallToAction);
				// Registers the whole container with the ad for impressions, and only the title
				// and call-to-action views accept clicks.
				nativeAds.registerViewForInteraction(nativeAdContainer, clickableViews);
			}
		});

		// Load the Native Ad
		nativeAds.loadAd();

	}

	/**
	 * Renders a native ad the same way as natives, but into native_ad_containers; it runs once for
	 * each editor result.
	 */
	private void nativefinal()
	{
		NativeAd nativeAds = new NativeAd(this, "YOUR_NATIVE_PLACEMENT_ID");

		nativeAds.setAdListener(new AdListener()
		{

			@Override
			public void onError(Ad ad, AdError adError)
			{
				Log.e("nativeads eror main", adError.toString() + "");

			}

			@Override
			public void onAdClicked(
					Ad ad)
			{

			}

			@Override
			public void onAdLoaded(
					Ad ad)
			{
				LinearLayout nativeAdContainer = (LinearLayout) findViewById(R.id.native_ad_containers);
				LinearLayout adView = (LinearLayout) LayoutInflater.from(MainActivity.this)
						.inflate(R.layout.nativ_ads, nativeAdContainer, false);
				// Add the ad view to the native ad container
				nativeAdContainer.addView(adView);

				// Create native UI using the ad metadata.
				ImageView nativeAdIcon = (ImageView) adView.findViewById(R.id.native_ad_icon);
				TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
				MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media);
				TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
				TextView nativeAdBody = (TextView) adView.findViewById(R.id.native_ad_body);
				Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);

				// Set the Text.
				nativeAdTitle.setText(nativeAds.getAdTitle());
				nativeAdSocialContext.setText(nativeAds.getAdSocialContext());
				nativeAdBody.setText(nativeAds.getAdBody());
				nativeAdCallToAction.setText(nativeAds.getAdCallToAction());

				// Download and display the ad icon.
				NativeAd.Image adIcon = nativeAds.getAdIcon();
				NativeAd.downloadAndDisplayImage(adIcon, nativeAdIcon);

				nativeAdMedia.setNativeAd(nativeAds);

				// Add the AdChoices icon
				LinearLayout adChoicesContainer = (LinearLayout) findViewById(R.id.ad_choices_container);
				AdChoicesView adChoicesView = new AdChoicesView(MainActivity.this, nativeAds, true);
				adChoicesContainer.addView(adChoicesView);

				// Register the Title and CTA button to listen for clicks.
				List clickableViews = new ArrayList<>();
				clickableViews.add(nativeAdTitle);
				clickableViews.add(nativeAdCallToAction);
				nativeAds.registerViewForInteraction(nativeAdContainer, clickableViews);
			}

		});

		// Load the Native Ad
		nativeAds.loadAd();

	}

	@Override
	public void onBackPressed()
	{
		Log.d("CDA", "onBackPressed Called");

		// On the selection screen, back opens AdsWall and finishes this activity; with the image
		// panel open, it restores the selection view and sets back, so the following press exits.
		if (back == true)
		{
			Intent setIntent = new Intent(MainActivity.this, AdsWall.class);
			startActivity(setIntent);
			super.finish();
		} else
		{
			ll_select.setVisibility(View.VISIBLE);
			ll_image.setVisibility(View.GONE);
			back = true;
		}
	}
}
