/*
 * Drives the photo viewer, preview and picker screens under Robolectric and checks which photo
 * each opens at and which paths the picker hands back. The viewer is built from the Intent that
 * ImageViewActivity.startActivity actually fires, while the preview and picker are built straight
 * from their intent builders. The picker check first inserts real rows into the media store
 * through addImage, so the grid lists what a device query would return.
 */
package com.bradazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.widget.GridView;

import com.bradazo.intent.PhotoPickerIntent;
import com.bradazo.intent.PhotoPreviewIntent;
import com.milelio.qqks.R;
import com.velroro.ImageViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PhotoScreensTest {

    /**
     * Three paths, so a pager over them has three pages and both start positions used below, 1 and
     * 2, are in range.
     */
    private static final ArrayList<String> PATHS =
            new ArrayList<>(Arrays.asList("/sdcard/DCIM/a.jpg", "/sdcard/DCIM/b.jpg", "/sdcard/DCIM/c.jpg"));

    @Test
    public void viewerAndPreviewOpenAtTheGivenPhoto() {
        // A plain host activity is needed only so startActivity has a context whose started
        // intents Robolectric records.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ImageViewActivity.startActivity(caller, PATHS, 1);
        // getNextStartedActivity pops the recorded intent, so the viewer is built from exactly the
        // extras startActivity put into it.
        Intent started = shadowOf(caller).getNextStartedActivity();
        ImageViewActivity viewer = Robolectric.buildActivity(ImageViewActivity.class, started).setup().get();
        // The viewer's layout comes from the com.velroro module, so its id is read from that
        // module's R, not this app's R.
        ViewPager pager = (ViewPager) viewer.findViewById(com.velroro.R.id.vp_photos);
        assertEquals(3, pager.getAdapter().getCount());
        // Position 1 is the second path, b.jpg, as passed to startActivity.
        assertEquals(1, pager.getCurrentItem());

        PhotoPreviewIntent preview = new PhotoPreviewIntent(RuntimeEnvironment.getApplication());
        preview.setPhotoPaths(PATHS);
        // Index 2 is the last of the three paths, so this also checks that the pager accepts the
        // final position.
        preview.setCurrentItem(2);
        PhotoPreviewActivity previewer = Robolectric.buildActivity(PhotoPreviewActivity.class, preview).setup().get();
        assertEquals(2, ((ViewPager) previewer.findViewById(R.id.vp_photos)).getCurrentItem());
    }

    @Test
    public void pickerReturnsTheGivenAndTheChosenPathsUpToTheMaximum() {
        // Each insert returns the path the media store assigned, which is the value the picker's
        // grid shows for that row.
        String a = addImage("a.jpg");
        String b = addImage("b.jpg");
        String c = addImage("c.jpg");
        PhotoPickerIntent intent = new PhotoPickerIntent(RuntimeEnvironment.getApplication());
        // Camera tile on, at most two picks, multi-select, and a already chosen, so a already
        // counts toward the maximum of two.
        intent.setShowCarema(true);
        intent.setMaxTotal(2);
        intent.setSelectModel(SelectModel.MULTI);
        intent.setSelectedPaths(new ArrayList<>(Collections.singletonList(a)));
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, intent).setup().get();

        GridView grid = (GridView) picker.findViewById(R.id.gv_photos);
        // Four grid positions: the camera tile plus the three inserted images.
        List<Object> shown = Arrays.asList(grid.getItemAtPosition(0), grid.getItemAtPosition(1),
                grid.getItemAtPosition(2), grid.getItemAtPosition(3));
        assertNull(shown.get(0)); // the camera tile
        // Compared as sets because the test does not fix the order in which the media query
        // returns the three rows.
        assertEquals(new HashSet<>(Arrays.asList(a, b, c)), new HashSet<>(shown.subList(1, 4)));
        // Choosing c makes two picks with a, which reaches the maximum, so the following click on
        // b is refused.
        grid.performItemClick(null, shown.indexOf(c), 0);
        grid.performItemClick(null, shown.indexOf(b), 0); // over the maximum of two: refused
        picker.findViewById(R.id.btn_done).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The result keeps the given path first and the chosen one after it; b is absent because
        // it was refused.
        assertEquals(Arrays.asList(a, c),
                shadowOf(picker).getResultIntent().getStringArrayListExtra(PhotoPickerActivity.EXTRA_RESULT));
    }

    /** Adds an image to the device's media store; returns its path. */
    private static String addImage(String name) {
        // Inserts a row with only a display name, then reads its DATA column back through the
        // returned Uri.
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // try-with-resources closes the cursor after the path is read, even if moveToFirst finds
        // no row.
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            cursor.moveToFirst();
            return cursor.getString(0);
        }
    }
}
