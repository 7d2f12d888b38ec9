/*
 * Opens a fixed app store listing with ACTION_VIEW when the attached view is tapped;
 * MainActivity.saavn attaches it to imgLogo.
 */
package valrino.b621_camera.instapic_square_crop;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class PlayStoreClickListener implements View.OnClickListener {
    final MainActivity activity;

    PlayStoreClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(
            View v)
    {
        String uri = "https://play.google.com/store/apps/details?id=com.statusandsms.whatsappstatus";
        Intent it = new Intent(Intent.ACTION_VIEW);
        it.setData(Uri.parse(uri));
        // Started from the stored activity, so the intent needs no NEW_TASK flag.
        activity.startActivity(it);
    }
}
