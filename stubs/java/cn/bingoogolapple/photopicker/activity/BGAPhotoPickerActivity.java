/*
 * onCreate reads the extras the builder writes: the count is raised to at least 1, and with no
 * camera folder the 拍照 button is left out. One selected list is shared by the list clicks, the
 * preselected paths, the 完成 button and the camera result. Preselected paths that are missing from
 * the MediaStore listing, or past the count, are dropped. Images are listed newest first, keeping
 * only paths that exist as files. 完成 stays disabled while nothing is ticked, and a cancelled or
 * empty camera result leaves the picker open.
 */
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Stand-in for bga-photopicker's BGAPhotoPickerActivity (the served 1.1.9 is pre-AndroidX): a plain
 * Activity listing the device's images (MediaStore) to tick, up to the maximum count. "完成" returns
 * RESULT_OK with the ticked paths, read back with {@link #v(Intent)}. When a camera folder is given,
 * "拍照" asks the camera app for a picture (ACTION_IMAGE_CAPTURE, thumbnail in the "data" extra),
 * saves it there as JPEG and returns it together with the ticked paths. pauseOnScroll has no effect
 * (no image loader to pause). Needs a manifest entry like the library's own.
 * Obfuscated members kept as the app calls them: d(Context) = IntentBuilder, v(Intent) =
 * getSelectedPhotos; builder b = cameraFileDir, c = maxChooseCount, e = selectedPhotos,
 * d = pauseOnScroll, a = build.
 */
public class BGAPhotoPickerActivity extends Activity {

    private static final String EXTRA_CAMERA_FILE_DIR = "EXTRA_CAMERA_FILE_DIR";
    private static final String EXTRA_SELECTED_PHOTOS = "EXTRA_SELECTED_PHOTOS";
    private static final String EXTRA_MAX_CHOOSE_COUNT = "EXTRA_MAX_CHOOSE_COUNT";
    private static final String EXTRA_PAUSE_ON_SCROLL = "EXTRA_PAUSE_ON_SCROLL";
    private static final int REQUEST_CODE_TAKE_PHOTO = 1;

    public static IntentBuilder d(Context context) {
        return new IntentBuilder(context);
    }

    public static ArrayList<String> v(Intent intent) {
        return intent.getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
    }

    public static class IntentBuilder {
        private final Intent intent;

        IntentBuilder(Context context) {
            intent = new Intent(context, BGAPhotoPickerActivity.class);
        }

        public IntentBuilder b(File cameraFileDir) {
            intent.putExtra(EXTRA_CAMERA_FILE_DIR, cameraFileDir);
            return this;
        }

        public IntentBuilder c(int maxChooseCount) {
            intent.putExtra(EXTRA_MAX_CHOOSE_COUNT, maxChooseCount);
            return this;
        }

        public IntentBuilder e(ArrayList<String> selectedPhotos) {
            intent.putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, selectedPhotos);
            return this;
        }

        public IntentBuilder d(boolean pauseOnScroll) {
            intent.putExtra(EXTRA_PAUSE_ON_SCROLL, pauseOnScroll);
            return this;
        }

        public Intent a() {
            return intent;
        }
    }

    private final ArrayList<String> images = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private int maxChooseCount;
    private File cameraFileDir;
    private Button doneButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxChooseCount = Math.max(1, getIntent().getIntExtra(EXTRA_MAX_CHOOSE_COUNT, 1));
        cameraFileDir = (File) getIntent().getSerializableExtra(EXTRA_CAMERA_FILE_DIR);
        ArrayList<String> preselected = getIntent().getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
        loadImages();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        if (cameraFileDir != null) {
            Button takePhoto = new Button(this);
            takePhoto.setText("拍照");
            takePhoto.setOnClickListener(v -> takePhoto());
            bar.addView(takePhoto);
        }
        doneButton = new Button(this);
        doneButton.setOnClickListener(v -> returnSelected(selected));
        bar.addView(doneButton);
        root.addView(bar);

        ListView list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, images));
        list.setOnItemClickListener((parent, view, position, id) -> {
            String path = images.get(position);
            if (selected.contains(path)) {
                selected.remove(path);
            } else if (selected.size() < maxChooseCount) {
                selected.add(path);
            } else {
                list.setItemChecked(position, false);
                Toast.makeText(this, "您最多只能选择" + maxChooseCount + "张图片", Toast.LENGTH_SHORT).show();
            }
            updateDoneButton();
        });
        if (preselected != null) {
            for (String path : preselected) {
                int position = images.indexOf(path);
                if (position >= 0 && selected.size() < maxChooseCount) {
                    selected.add(path);
                    list.setItemChecked(position, true);
                }
            }
        }
        root.addView(list, new LinearLayout.LayoutParams(-1, 0, 1f));
        setContentView(root);
        updateDoneButton();
    }

    private void loadImages() {
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).isFile()) {
                    images.add(path);
                }
            }
        } catch (SecurityException e) {
            Toast.makeText(this, "没有读取图片的权限", Toast.LENGTH_SHORT).show();
        }
    }

    private void updateDoneButton() {
        doneButton.setText("完成(" + selected.size() + "/" + maxChooseCount + ")");
        doneButton.setEnabled(!selected.isEmpty());
    }

    private void takePhoto() {
        if (selected.size() >= maxChooseCount) {
            Toast.makeText(this, "您最多只能选择" + maxChooseCount + "张图片", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (capture.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(this, "当前设备不支持拍照", Toast.LENGTH_SHORT).show();
            return;
        }
        startActivityForResult(capture, REQUEST_CODE_TAKE_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE_TAKE_PHOTO || resultCode != RESULT_OK || data == null) {
            return;
        }
        Bitmap photo = data.getParcelableExtra("data");
        if (photo == null) {
            return;
        }
        File file = new File(cameraFileDir, "IMG_" + System.currentTimeMillis() + ".jpg");
        if (!cameraFileDir.isDirectory() && !cameraFileDir.mkdirs()) {
            Toast.makeText(this, "照片保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Toast.makeText(this, "照片保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayList<String> result = new ArrayList<>(selected);
        result.add(file.getAbsolutePath());
        returnSelected(result);
    }

    private void returnSelected(ArrayList<String> photos) {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, photos));
        finish();
    }
}
