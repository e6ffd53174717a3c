package com.bradazo;

import static org.junit.Assert.assertEquals;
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

@RunWith(RobolectricTestRunner.class)
public class PhotoScreensTest {

    private static final ArrayList<String> PATHS =
            new ArrayList<>(Arrays.asList("/sdcard/DCIM/a.jpg", "/sdcard/DCIM/b.jpg", "/sdcard/DCIM/c.jpg"));

    @Test
    public void viewerAndPreviewOpenAtTheGivenPhoto() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ImageViewActivity.startActivity(caller, PATHS, 1);
        Intent started = shadowOf(caller).getNextStartedActivity();
        ImageViewActivity viewer = Robolectric.buildActivity(ImageViewActivity.class, started).setup().get();
        ViewPager pager = (ViewPager) viewer.findViewById(com.velroro.R.id.vp_photos);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());

        PhotoPreviewIntent preview = new PhotoPreviewIntent(RuntimeEnvironment.getApplication());
        preview.setPhotoPaths(PATHS);
        preview.setCurrentItem(2);
        PhotoPreviewActivity previewer = Robolectric.buildActivity(PhotoPreviewActivity.class, preview).setup().get();
        assertEquals(2, ((ViewPager) previewer.findViewById(R.id.vp_photos)).getCurrentItem());
    }

    @Test
    public void pickerReturnsTheGivenAndTheChosenPathsUpToTheMaximum() {
        String a = addImage("a.jpg", 3);
        String b = addImage("b.jpg", 2);
        String c = addImage("c.jpg", 1);
        PhotoPickerIntent intent = new PhotoPickerIntent(RuntimeEnvironment.getApplication());
        intent.setShowCarema(true);
        intent.setMaxTotal(2);
        intent.setSelectModel(SelectModel.MULTI);
        intent.setSelectedPaths(new ArrayList<>(Collections.singletonList(a)));
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, intent).setup().get();

        GridView grid = (GridView) picker.findViewById(R.id.gv_photos);
        assertEquals(4, grid.getCount()); // the camera tile, then the newest image first
        assertEquals(Arrays.asList(a, b, c), Arrays.asList(grid.getItemAtPosition(1), grid.getItemAtPosition(2),
                grid.getItemAtPosition(3)));
        grid.performItemClick(null, 3, 3);
        grid.performItemClick(null, 2, 2); // over the maximum of two: refused
        picker.findViewById(R.id.btn_done).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(Arrays.asList(a, c),
                shadowOf(picker).getResultIntent().getStringArrayListExtra(PhotoPickerActivity.EXTRA_RESULT));
    }

    /** Adds an image to the device's media store; returns its path. */
    private static String addImage(String name, long dateAdded) {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.DATE_ADDED, dateAdded);
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            cursor.moveToFirst();
            return cursor.getString(0);
        }
    }
}
