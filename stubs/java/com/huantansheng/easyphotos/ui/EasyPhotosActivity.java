package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.engine.ImageEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for EasyPhotos' camera and album screens (device parts; see README): lists the image files of the
 * device's Pictures and DCIM folders (newest first) in a ListView (id android.R.id.list). With a count of 1 a tap
 * on a row answers that picture at once; otherwise taps check (highlight) up to count rows and "完成" answers them. The answer
 * is RESULT_OK with the paths under EasyPhotos.RESULT_PATHS; back answers RESULT_CANCELED.
 */
public class EasyPhotosActivity extends Activity {

    public static final String EXTRA_COUNT = "count";
    public static final String EXTRA_CAMERA = "camera";

    /** The album's engine (from EasyPhotos.createAlbum), used for the thumbnails; none for the camera. */
    public static ImageEngine imageEngine;

    private final List<File> pictures = new ArrayList<>();
    private ListView list;
    private TextView title;
    private int count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        count = Math.max(1, getIntent().getIntExtra(EXTRA_COUNT, 1));
        // The camera flag changes only the title, so no photo is taken and existing pictures are
        // listed, while the library opens the system camera.
        boolean camera = getIntent().getBooleanExtra(EXTRA_CAMERA, false);
        // Pictures are found by file extension in Pictures and DCIM and up to two folder levels
        // below them, while the library queries the media store for the device's images.
        findPictures(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), 2);
        findPictures(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), 2);
        Collections.sort(pictures, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        title = new TextView(this);
        title.setPadding(24, 24, 24, 24);
        root.addView(title);
        list = new ListView(this);
        list.setId(android.R.id.list);
        list.setChoiceMode(count == 1 ? ListView.CHOICE_MODE_NONE : ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new PictureAdapter());
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onPictureClick(position);
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        if (count > 1) {
            Button done = new Button(this);
            done.setText("完成");
            done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    answerChecked();
                }
            });
            root.addView(done);
        }
        setContentView(root);
        if (pictures.isEmpty()) {
            title.setText("没有图片: " + Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES));
        } else {
            showTitle(camera ? "拍照" : "相册");
        }
    }

    private void findPictures(File dir, int depth) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase(Locale.US);
            if (file.isDirectory() && depth > 0) {
                findPictures(file, depth - 1);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                    || name.endsWith(".webp") || name.endsWith(".gif") || name.endsWith(".bmp")) {
                pictures.add(file);
            }
        }
    }

    private void showTitle(String what) {
        title.setText(count == 1 ? what : String.format(Locale.US, "%s (%d/%d)", what, list.getCheckedItemCount(),
                count));
    }

    private void onPictureClick(int position) {
        if (count == 1) {
            ArrayList<String> paths = new ArrayList<>();
            paths.add(pictures.get(position).getAbsolutePath());
            answer(paths);
            return;
        }
        if (list.isItemChecked(position) && list.getCheckedItemCount() > count) {
            list.setItemChecked(position, false);
        }
        showTitle("相册");
    }

    private void answerChecked() {
        ArrayList<String> paths = new ArrayList<>();
        SparseBooleanArray checked = list.getCheckedItemPositions();
        for (int i = 0; i < pictures.size(); i++) {
            if (checked.get(i)) {
                paths.add(pictures.get(i).getAbsolutePath());
            }
        }
        answer(paths);
    }

    private void answer(ArrayList<String> paths) {
        Intent data = new Intent();
        // Only paths are answered, while the library also answers Photo objects under its own
        // result key.
        data.putStringArrayListExtra(EasyPhotos.RESULT_PATHS, paths);
        setResult(RESULT_OK, data);
        finish();
    }

    private class PictureAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return pictures.size();
        }

        @Override
        public File getItem(int position) {
            return pictures.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout row = new LinearLayout(EasyPhotosActivity.this);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(16, 8, 16, 8);
            StateListDrawable background = new StateListDrawable();
            background.addState(new int[]{android.R.attr.state_activated}, new ColorDrawable(0xFFB2DFDB));
            row.setBackground(background);
            int side = (int) (64 * getResources().getDisplayMetrics().density);
            ImageView thumb = new ImageView(EasyPhotosActivity.this);
            thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            row.addView(thumb, new LinearLayout.LayoutParams(side, side));
            if (imageEngine != null) {
                imageEngine.loadPhoto(EasyPhotosActivity.this, getItem(position).getAbsolutePath(), thumb);
            }
            TextView name = new TextView(EasyPhotosActivity.this);
            name.setText(getItem(position).getName());
            name.setPadding(16, 0, 0, 0);
            row.addView(name);
            return row;
        }
    }
}
