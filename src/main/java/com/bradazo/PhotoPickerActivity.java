/*
 * Lets the user pick device images from a grid and returns their file paths under EXTRA_RESULT.
 * onCreate reads the mode, limit, preselection and filter from the intent, and loadPhotos queries
 * MediaStore newest first. The inner PhotoAdapter draws the grid, with an optional camera cell at
 * position 0. A tap opens the camera, finishes at once in single mode, or toggles the path in the
 * shared selected list that the done button returns. A camera shot is first inserted into
 * MediaStore, and its path is returned along with the selection.
 */
package com.bradazo;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.milelio.qqks.R;
import com.velroro.image.ImageLoadUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 图片选择：从设备图片中选择（可带拍照格，单选/多选），所选图片路径以 EXTRA_RESULT 返回
 */
public class PhotoPickerActivity extends Activity {
    /** 返回的图片路径（ArrayList<String>） */
    public static final String EXTRA_RESULT = "select_result";
    /**
     * Matched in onActivityResult to recognise the camera's reply.
     */
    private static final int REQUEST_CAMERA = 1;

    /**
     * Paths in grid order, without the camera cell.
     */
    private ArrayList<String> photos;
    /**
     * Starts from the default_result extra and is the list the done button returns.
     */
    private ArrayList<String> selected;
    private boolean showCamera;
    private boolean single;
    private int maxCount;
    /**
     * MediaStore row made for the pending camera shot; it stays null until openCamera runs.
     */
    private Uri cameraUri;
    private TextView btnDone;
    private PhotoAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_picker);
        Intent intent = getIntent();
        showCamera = intent.getBooleanExtra("show_camera", false);
        // With no extras, there is no camera cell, the limit is 9 images and the mode is
        // multi-select.
        maxCount = intent.getIntExtra("max_select_count", 9);
        single = intent.getIntExtra("select_count_mode", SelectModel.MULTI.value) == SelectModel.SINGLE.value;
        selected = intent.getStringArrayListExtra("default_result");
        if (selected == null) {
            selected = new ArrayList<>();
        }
        photos = loadPhotos((ImageConfig) intent.getSerializableExtra("image_config"));

        btnDone = (TextView) findViewById(R.id.btn_done);
        // Single mode finishes on the first tap, so the done button is hidden.
        btnDone.setVisibility(single ? View.GONE : View.VISIBLE);
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWith(selected);
            }
        });
        adapter = new PhotoAdapter();
        GridView grid = (GridView) findViewById(R.id.gv_photos);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = adapter.getItem(position);
                // A null item is the camera cell.
                if (path == null) {
                    openCamera();
                } else if (single) {
                    finishWith(new ArrayList<>(Collections.singletonList(path)));
                } else {
                    toggle(path);
                }
            }
        });
        showSelection();
    }

    /**
     * Removing a selected path always succeeds; adding one happens only while isRoomLeft allows
     * it.
     */
    private void toggle(String path) {
        if (!selected.remove(path)) {
            if (!isRoomLeft()) {
                return;
            }
            selected.add(path);
        }
        showSelection();
    }

    /**
     * Single mode never reaches the limit. In multi mode with maxCount 9 and 9 paths selected, 9 <
     * 9 fails, so a toast is shown and false is returned.
     */
    private boolean isRoomLeft() {
        if (single || selected.size() < maxCount) {
            return true;
        }
        Toast.makeText(this, "最多选择" + maxCount + "张", Toast.LENGTH_SHORT).show();
        return false;
    }

    /**
     * Sets the counter, for example 完成(3/9), and redraws the grid so the checkboxes follow
     * selected.
     */
    private void showSelection() {
        btnDone.setText("完成(" + selected.size() + "/" + maxCount + ")");
        adapter.notifyDataSetChanged();
    }

    private void finishWith(ArrayList<String> paths) {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, paths));
        finish();
    }

    /** 设备中的图片，最新的在前；config 给出最小宽高和类型 */
    private ArrayList<String> loadPhotos(ImageConfig config) {
        // Without a config there is no selection. With minWidth 100, minHeight 200 and types
        // image/jpeg and image/png, the selection is width>=? AND height>=? AND mime_type IN
        // (?,?), with arguments 100, 200, image/jpeg and image/png.
        String where = null;
        List<String> args = new ArrayList<>();
        if (config != null) {
            where = MediaStore.Images.Media.WIDTH + ">=? AND " + MediaStore.Images.Media.HEIGHT + ">=?";
            args.add(String.valueOf(config.getMinWidth()));
            args.add(String.valueOf(config.getMinHeight()));
            // A null or empty type list adds no type condition.
            if (config.getMimeType() != null && config.getMimeType().length > 0) {
                where += " AND " + MediaStore.Images.Media.MIME_TYPE + " IN ("
                        + TextUtils.join(",", Collections.nCopies(config.getMimeType().length, "?")) + ")";
                args.addAll(Arrays.asList(config.getMimeType()));
            }
        }
        return queryPaths(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, where, args.toArray(new String[0]),
                MediaStore.Images.Media.DATE_ADDED + " DESC");
    }

    /**
     * Reads only the DATA column, which holds the file path; a null cursor yields an empty list.
     */
    private ArrayList<String> queryPaths(Uri uri, String where, String[] args, String order) {
        ArrayList<String> paths = new ArrayList<>();
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, where, args, order);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
            cursor.close();
        }
        return paths;
    }

    /** 拍照存入相册，返回时连同已选图片一起返回 */
    private void openCamera() {
        // The limit is checked before the camera opens, because the shot joins the selection on
        // return.
        if (!isRoomLeft()) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // Inserting a JPEG row first gives the camera a content URI to write into.
        cameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, cameraUri),
                REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other requests, and the case where no camera row was created.
        if (requestCode != REQUEST_CAMERA || cameraUri == null) {
            return;
        }
        if (resultCode != RESULT_OK) {
            // A cancelled shot would leave an unused MediaStore row behind, so the row is deleted.
            getContentResolver().delete(cameraUri, null, null);
            return;
        }
        // Single mode returns only the new photo; otherwise the photo is appended to selected
        // itself.
        ArrayList<String> result = single ? new ArrayList<String>() : selected;
        result.addAll(queryPaths(cameraUri, null, null, null));
        finishWith(result);
    }

    /**
     * Grid over photos, shifted by one when showCamera puts the camera cell first.
     */
    private class PhotoAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return photos.size() + (showCamera ? 1 : 0);
        }

        /** 图片路径；拍照格为 null */
        @Override
        public String getItem(int position) {
            if (showCamera) {
                // With the camera cell present, position 3 shows photos.get(2).
                return position == 0 ? null : photos.get(position - 1);
            }
            return photos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled cells keep their old visibility, so every state below is set again on each
            // bind.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_photo_picker, parent, false);
            }
            String path = getItem(position);
            ImageView photo = (ImageView) convertView.findViewById(R.id.iv_photo);
            CheckBox check = (CheckBox) convertView.findViewById(R.id.cb_select);
            convertView.findViewById(R.id.tv_camera).setVisibility(path == null ? View.VISIBLE : View.GONE);
            photo.setVisibility(path == null ? View.GONE : View.VISIBLE);
            // There is no checkbox on the camera cell or in single mode.
            check.setVisibility(path == null || single ? View.GONE : View.VISIBLE);
            if (path != null) {
                ImageLoadUtil.displayNativeImage(PhotoPickerActivity.this, path, photo, 0, 0);
                check.setChecked(selected.contains(path));
            }
            return convertView;
        }
    }
}
