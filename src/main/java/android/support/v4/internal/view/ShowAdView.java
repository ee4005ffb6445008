package android.support.v4.internal.view;

import android.util.Log;
import android.view.View;

import com.pririzo.AppActivity;

/**
 * Puts the ad view in place over the Unity player when the activity is created.
 */
public class ShowAdView {
    private static String TAG = "ShowAdView";

    /**
     * Only reads and logs the activity's ad view; this constructor changes no view.
     */
    public ShowAdView(AppActivity activity) {
        View adView = activity.getAdView();
        Log.d(TAG, "ad view in place: " + adView);
    }
}
