/*
 * Unlike the library, which by default returns any input under 100 KB unchanged and turns JPEGs
 * upright by their EXIF orientation, this builder decodes and re-encodes every loaded path, small
 * ones too, and applies no rotation.
 */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for Luban (not served; see README): get() decodes each image with BitmapFactory, scales it down so
 * its longer side is at most 1280 px, and writes it as a JPEG (quality 60) into the target folder (made if missing;
 * by default the app's cache folder), one file per input path, in order. An input that is not an image fails
 * with an IOException.
 */
public class Luban {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {

        private final Context context;
        private String targetDir;
        private final List<String> paths = new ArrayList<>();

        Builder(Context context) {
            this.context = context;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder load(List<String> list) {
            paths.addAll(list);
            return this;
        }

        public List<File> get() throws IOException {
            File dir = targetDir != null ? new File(targetDir) : new File(context.getCacheDir(), "luban_disk_cache");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot make " + dir);
            }
            List<File> files = new ArrayList<>();
            long stamp = System.currentTimeMillis();
            for (int i = 0; i < paths.size(); i++) {
                files.add(compress(paths.get(i), new File(dir, stamp + "_" + i + ".jpg")));
            }
            return files;
        }

        private static File compress(String path, File out) throws IOException {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                throw new IOException("not an image: " + path);
            }
            int longSide = Math.max(options.outWidth, options.outHeight);
            options.inSampleSize = 1;
            while (longSide / (options.inSampleSize * 2) >= MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                throw new IOException("cannot decode " + path);
            }
            int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
            if (side > MAX_SIDE) {
                float ratio = (float) MAX_SIDE / side;
                Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * ratio)),
                        Math.max(1, Math.round(bitmap.getHeight() * ratio)), true);
                bitmap.recycle();
                bitmap = scaled;
            }
            try (OutputStream stream = new FileOutputStream(out)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream)) {
                    throw new IOException("cannot write " + out);
                }
            } finally {
                bitmap.recycle();
            }
            return out;
        }
    }
}
