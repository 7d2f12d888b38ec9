/*
 * Tests MainActivity's select screen, its gallery and camera paths, the return from the editor,
 * the edited-image screen, sharing and back handling. Each test starts from a newly launched
 * activity with mounted storage and a drained looper. Activity results are fed in through the
 * shadow's receiveResult, or by calling onActivityResult directly. Apps are faked by registering
 * intent filters with the shadow package manager. Request codes 1, 2 and 3 belong to pick, edit
 * and capture.
 */
package valrino.b621_camera.instapic_square_crop;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest
{
	/**
	 * Rebuilt by launch before every test, so no test sees another test's activity.
	 */
	MainActivity activity;

	@Before
	public void launch()
	{
		// Set before the build so that creation sees mounted storage. The camera test later
		// switches it to removed.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Runs the ad loads posted to the main looper during setup, so the ad containers are
		// filled before any test reads them.
		shadowOf(Looper.getMainLooper()).idle();
		// Drops the storage permission request; the launch test reads it from its own record.
		shadowOf(activity.getApplication()).clearNextStartedActivities();
	}

	@Test
	public void launchShowsSelectScreenWithPagerAndAdAndAsksForStorage()
	{
		assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_select).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.ll_image).getVisibility());
		assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
				shadowOf(activity).getLastRequestedPermission().requestedPermissions);
		// The loaded ad's title inside native_ad_container shows that the ad callback ran and
		// bound its content.
		assertEquals("Stand-in ad", adTitle(activity, R.id.native_ad_container));
		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		assertEquals(3, pager.getAdapter().getCount());
		// The pager has three pages and starts on the middle one.
		assertEquals(1, pager.getCurrentItem());
	}

	@Test
	public void galleryPickGoesToEditorAndShowsInterstitial()
	{
		activity.findViewById(R.id.tv_gallery).performClick();
		IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
		assertEquals(1, pick.requestCode);

		Uri picked = Uri.parse("content://media/external/images/media/7");
		// receiveResult routes the answer to onActivityResult under the pick's request code, as if
		// the gallery had returned this image.
		shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
		IntentForResult editor = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_EDIT, editor.intent.getAction());
		assertEquals(picked, editor.intent.getData());
		assertEquals(2, editor.requestCode);
		// The interstitial shown on the way to the editor reports display and dismissal at once. A
		// log line under the tag dissmiss is the evidence that the dismissal was handled.
		assertFalse(ShadowLog.getLogsForTag("dissmiss").isEmpty());
	}

	@Test
	public void galleryWithoutPickShowsToastAndCancelDoesNothing()
	{
		activity.findViewById(R.id.tv_gallery).performClick();
		Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
		// A cancelled pick is ignored even when it carries data: no editor starts and no toast
		// appears.
		shadowOf(activity).receiveResult(pick, Activity.RESULT_CANCELED, new Intent().setData(Uri.parse("content://x/1")));
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
		assertNull(ShadowToast.getLatestToast());

		activity.findViewById(R.id.tv_gallery).performClick();
		pick = shadowOf(activity).getNextStartedActivityForResult().intent;
		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, null);
		assertEquals("You haven't picked Image", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
	}

	@Test
	public void cameraNeedsACameraAppThenItsPhotoGoesToEditorUnlessStorageIsGone() throws Exception
	{
		activity.findViewById(R.id.tv_cam).performClick();
		// No app handles ACTION_IMAGE_CAPTURE yet, so the tap starts nothing.
		assertNull(shadowOf(activity).getNextStartedActivity());

		// Registering a camera app lets the capture request resolve on the next tap.
		install("camera", MediaStore.ACTION_IMAGE_CAPTURE, null);
		Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
		activity.findViewById(R.id.tv_cam).performClick();
		IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(3, capture.requestCode);
		Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		File photo = new File(output.getPath());
		// Worked case: the output file is photo.jpg in the B612 Effect folder under the app's
		// external pictures directory. The tap itself must already have created that folder.
		assertEquals(new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "B612 Effect/photo.jpg"), photo);
		assertTrue(photo.getParentFile().isDirectory());

		writePhoto(photo);
		// The result carries no data, so the drawable and the editor Uri can only come from the
		// output file written just above.
		shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
		assertNotNull(((ImageView) activity.findViewById(R.id.editedImageView)).getDrawable());
		IntentForResult editor = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_EDIT, editor.intent.getAction());
		assertEquals(output, editor.intent.getData());
		assertEquals(2, editor.requestCode);

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		// The same capture result, replayed with storage removed, gives a toast and no editor. So
		// storage is checked when the result arrives, not only at launch.
		shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
		assertEquals("Storage not available", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
	}

	@Test
	public void editedPhotoShowsImageScreenWithSecondAdAndBackReturns() throws Exception
	{
		edited();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_image).getVisibility());
		assertNotNull(((ImageView) activity.findViewById(R.id.editedImageView)).getDrawable());
		assertNotNull(((ImageView) activity.findViewById(R.id.editedImageViews)).getDrawable());
		assertEquals("Stand-in ad", adTitle(activity, R.id.native_ad_containers));

		// On the image screen, back only hides that screen: the activity keeps running and no ads
		// wall starts.
		activity.onBackPressed();
		assertEquals(View.GONE, activity.findViewById(R.id.ll_image).getVisibility());
		assertFalse(activity.isFinishing());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void circleTogglesImageAndAdAndCancelLeavesImageScreenForBack() throws Exception
	{
		edited();
		View image = activity.findViewById(R.id.editedImageView);
		View ads = activity.findViewById(R.id.rl_nativ);
		// Each tap on the circle view swaps which of the two is shown, the edited image or the ad
		// block.
		activity.findViewById(R.id.editedImageViews).performClick();
		assertEquals(View.GONE, image.getVisibility());
		assertEquals(View.VISIBLE, ads.getVisibility());
		activity.findViewById(R.id.editedImageViews).performClick();
		assertEquals(View.VISIBLE, image.getVisibility());
		assertEquals(View.GONE, ads.getVisibility());

		activity.findViewById(R.id.tv_can_photo).performClick();
		assertEquals(View.GONE, activity.findViewById(R.id.ll_image).getVisibility());
		// Once cancel has left the image screen, back takes the select-screen path and finishes
		// the activity.
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void shareToOneAppOrToastWhenItIsMissing() throws Exception
	{
		Uri photo = edited();
		install("com.instagram.android", Intent.ACTION_SEND, "image/*");
		// With this check on, starting an intent that no registered app resolves fails as it would
		// on a device. So the missing second app has to be handled by the activity.
		shadowOf(activity.getApplication()).checkActivities(true);

		activity.findViewById(R.id.tv_insta).performClick();
		Intent sent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals("com.instagram.android", sent.getPackage());
		assertEquals(Uri.parse("file://" + photo), sent.getParcelableExtra(Intent.EXTRA_STREAM));

		activity.findViewById(R.id.tv_facebook).performClick();
		// No app is installed for this share target, so nothing starts and a toast asks for it.
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals("Please Install Facebook", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareThroughChooser() throws Exception
	{
		Uri photo = edited();
		activity.findViewById(R.id.tv_whatsappshare).performClick();
		// This share goes through a chooser. The targeted send intent is held in the chooser's
		// EXTRA_INTENT.
		Intent whatsapp = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("com.whatsapp", whatsapp.getPackage());
		assertEquals(Uri.parse("file://" + photo), whatsapp.getParcelableExtra(Intent.EXTRA_STREAM));

		activity.findViewById(R.id.tv_shareall).performClick();
		Intent any = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, any.getAction());
		assertEquals("image/jpeg", any.getType());
		// With no package set, the chooser can list every app that accepts a JPEG send.
		assertNull(any.getPackage());
	}

	@Test
	public void logoAdOpensPlayStoreListing()
	{
		assertEquals("Stand-in ad", adTitle(activity, R.id.imgLogo));
		// The tap should open a store listing. It is checked by scheme and host only, not by the
		// full URL.
		activity.findViewById(R.id.imgLogo).performClick();
		Intent listing = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, listing.getAction());
		assertEquals("https", listing.getData().getScheme());
		assertEquals("play.google.com", listing.getData().getHost());
	}

	@Test
	public void backOnSelectScreenOpensAdsWallWithItsAd()
	{
		activity.onBackPressed();
		// Back on the select screen both finishes the activity and starts the ads wall.
		assertTrue(activity.isFinishing());
		Intent wall = shadowOf(activity).getNextStartedActivity();
		assertEquals(AdsWall.class.getName(), wall.getComponent().getClassName());

		// The ads wall is built from the exact intent MainActivity started. The idle then runs its
		// ad load, which is posted to the main looper.
		AdsWall adsWall = Robolectric.buildActivity(AdsWall.class, wall).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Stand-in ad", adTitle(adsWall, R.id.native_ad_container));
	}

	static String adTitle(Activity activity, int containerId)
	{
		// Searching inside the given container tells apart ads that share the native_ad_title
		// child id. If no ad was bound there, the lookup gives null and the test fails with an
		// exception.
		View adView = activity.findViewById(containerId).findViewById(R.id.native_ad_title);
		return ((TextView) adView).getText().toString();
	}

	/** The host's part: an editor answers request 2 with the edited photo. */
	Uri edited() throws Exception
	{
		// The cache directory needs no external storage, so this works whatever storage state a
		// test has set.
		File file = new File(activity.getCacheDir(), "edited.jpg");
		writePhoto(file);
		Uri photo = Uri.fromFile(file);
		// Called directly with request code 2, because no editor runs here to send the result.
		activity.onActivityResult(2, Activity.RESULT_OK, new Intent().setData(photo));
		// Lets the image screen's second ad load; it posts to the main looper.
		shadowOf(Looper.getMainLooper()).idle();
		return photo;
	}

	static void writePhoto(File file) throws Exception
	{
		try (FileOutputStream out = new FileOutputStream(file))
		{
			// An 8 by 8 bitmap is enough to make a decodable JPEG.
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
	}

	/**
	 * The device's media provider, which Android asks to scan a file EXTRA_OUTPUT for an app that
	 * targets SDK 23. It answers with the file's own Uri, so EXTRA_OUTPUT reads as the app wrote it.
	 */
	public static class MediaProvider extends ContentProvider
	{
		@Override
		public Bundle call(String method, String arg, Bundle extras)
		{
			Bundle scanned = new Bundle();
			// arg is read as a file path; a null arg would make new File throw.
			scanned.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
			return scanned;
		}

		@Override
		public boolean onCreate()
		{
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order)
		{
			return null;
		}

		@Override
		public String getType(Uri uri)
		{
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values)
		{
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args)
		{
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args)
		{
			return 0;
		}
	}

	void install(String packageName, String action, String type) throws Exception
	{
		ComponentName app = new ComponentName(packageName, packageName + ".Main");
		IntentFilter filter = new IntentFilter(action);
		if (type != null)
		{
			filter.addDataType(type);
		}
		// Implicit intents passed to startActivity are resolved with CATEGORY_DEFAULT, so a filter
		// without it would never match.
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		// The activity must be known to the package manager before a filter can be attached.
		// IfNotPresent lets a test install the same name twice.
		shadowOf(activity.getPackageManager()).addActivityIfNotPresent(app);
		shadowOf(activity.getPackageManager()).addIntentFilterForActivity(app, filter);
	}
}
