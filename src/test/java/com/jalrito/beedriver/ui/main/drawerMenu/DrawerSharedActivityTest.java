/*
 * Builds DrawerSharedActivity with a Constant.drawerType extra that selects the screen. Type 0
 * shows the about text with the version. Type 1 attaches DownloadMapsFragment, whose download has
 * reported progress and finished by the time setup and one looper idle return. The home menu item
 * finishes the activity.
 */
package com.jalrito.beedriver.ui.main.drawerMenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.jalrito.beedriver.R;
import com.jalrito.beedriver.utils.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The About and Download maps screens of the drawer, and their up arrow. */
@RunWith(RobolectricTestRunner.class)
public class DrawerSharedActivityTest {

    private DrawerSharedActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DrawerSharedActivity.class)
                .putExtra(Constant.drawerType, type);
        DrawerSharedActivity activity = Robolectric.buildActivity(DrawerSharedActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void aboutShowsTheManifestVersion() {
        TextView about = open(0).findViewById(R.id.about_text);
        // The expected string holds the version number, so it has to follow any version change.
        assertEquals("Bee Order V.1.2", about.getText().toString());
    }

    @Test
    public void offlineMapDownloadReportsProgressThenTheDoneToast() {
        DrawerSharedActivity activity = open(1);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof DownloadMapsFragment);
        ProgressBar progress = activity.findViewById(R.id.progress_bar);
        // Progress above zero with the bar hidden shows the download both reported progress and
        // finished before these checks.
        assertTrue(progress.getProgress() > 0);
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals("تم تحميل الخريطة بنجاح", ShadowToast.getTextOfLatestToast());
        // Exactly one toast was shown, so the done message is not repeated.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void upArrowClosesTheScreen() {
        DrawerSharedActivity activity = open(1);
        // android.R.id.home is the item id the up arrow delivers to the activity's menu handling.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
