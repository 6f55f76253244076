/*
 * Hands a launch on to another app. If the target package is installed, it starts that app's
 * assist action in a new task. Otherwise it opens the target's Play Store page. Either way the
 * activity then finishes, so it shows no screen of its own.
 */
package ai.dratenia.ql.android;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

public class ActivityQuickLaunch extends Activity {

    private final static String PACKAGE_SAIY = "ai.dratenia.android";
    private final static String ACTION_QL_ASSIST = "ai.dratenia.android.action.QL_ASSIST";
    private final static String PLAY_STORE_PACKAGE_URL = "https://play.google.com/store/apps/details?id=";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (isPackageInstalled()) {
            final Intent intent = new Intent(ACTION_QL_ASSIST);
            // Limits intent resolution to the target package, so no other app that declares the
            // same action can receive it.
            intent.setPackage(PACKAGE_SAIY);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            handleActivity(intent);
        } else {
            final Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(PLAY_STORE_PACKAGE_URL + PACKAGE_SAIY));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            handleActivity(intent);
        }
    }

    /**
     * Returns true only when the package manager finds the target package; any exception leaves
     * the result false.
     */
    public boolean isPackageInstalled() {
        boolean result = false;

        try {
            getPackageManager().getApplicationInfo(PACKAGE_SAIY, 0);
            result = true;
        } catch (final PackageManager.NameNotFoundException | NullPointerException ignored) {

        } catch (final Exception e) {

        }
        return result;
    }

    private void handleActivity(final Intent intent) {

        try {
            startActivity(intent);
        } catch (final ActivityNotFoundException ignored) {

        } catch (final Exception e) {

        }
        // Runs whether or not the start succeeded, so this activity never remains open.
        finish();
    }
}
