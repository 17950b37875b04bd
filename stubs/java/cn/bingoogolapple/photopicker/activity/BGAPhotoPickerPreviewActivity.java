/*
 * The preview and selected lists are copied from the extras, and the start position is clamped
 * into the preview list, giving 0 when it is empty. show ignores an index outside the list, so <
 * and > stop at either end and an empty list shows nothing. A tick past the count is refused with
 * a toast, and the box is reset to match the selected list. 完成 and Back both hand back that same
 * list.
 */
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * Stand-in for bga-photopicker's BGAPhotoPickerPreviewActivity (the served 1.1.9 is pre-AndroidX):
 * a plain Activity showing the preview photos one at a time ("<" / ">"), each with a "选择" box,
 * up to the maximum count. "完成" returns RESULT_OK and Back RESULT_CANCELED, both with the photos
 * still selected, read back with {@link #z(Intent)}. A photo just taken is shown without the box.
 * Needs a manifest entry like the library's own.
 * Obfuscated members kept as the app calls them: g(Context) = IntentBuilder, z(Intent) =
 * getSelectedPhotos; builder e = previewPhotos, f = selectedPhotos, d = maxChooseCount,
 * b = currentPosition, c = isFromTakePhoto, a = build.
 */
public class BGAPhotoPickerPreviewActivity extends Activity {

    private static final String EXTRA_PREVIEW_PHOTOS = "EXTRA_PREVIEW_PHOTOS";
    private static final String EXTRA_SELECTED_PHOTOS = "EXTRA_SELECTED_PHOTOS";
    private static final String EXTRA_MAX_CHOOSE_COUNT = "EXTRA_MAX_CHOOSE_COUNT";
    private static final String EXTRA_CURRENT_POSITION = "EXTRA_CURRENT_POSITION";
    private static final String EXTRA_IS_FROM_TAKE_PHOTO = "EXTRA_IS_FROM_TAKE_PHOTO";

    public static IntentBuilder g(Context context) {
        return new IntentBuilder(context);
    }

    public static ArrayList<String> z(Intent intent) {
        return intent.getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
    }

    public static class IntentBuilder {
        private final Intent intent;

        IntentBuilder(Context context) {
            intent = new Intent(context, BGAPhotoPickerPreviewActivity.class);
        }

        public IntentBuilder e(ArrayList<String> previewPhotos) {
            intent.putStringArrayListExtra(EXTRA_PREVIEW_PHOTOS, previewPhotos);
            return this;
        }

        public IntentBuilder f(ArrayList<String> selectedPhotos) {
            intent.putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, selectedPhotos);
            return this;
        }

        public IntentBuilder d(int maxChooseCount) {
            intent.putExtra(EXTRA_MAX_CHOOSE_COUNT, maxChooseCount);
            return this;
        }

        public IntentBuilder b(int currentPosition) {
            intent.putExtra(EXTRA_CURRENT_POSITION, currentPosition);
            return this;
        }

        public IntentBuilder c(boolean isFromTakePhoto) {
            intent.putExtra(EXTRA_IS_FROM_TAKE_PHOTO, isFromTakePhoto);
            return this;
        }

        public Intent a() {
            return intent;
        }
    }

    private final ArrayList<String> previewPhotos = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private int maxChooseCount;
    private int position;
    private TextView counter;
    private CheckBox choose;
    private ImageView image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        ArrayList<String> preview = intent.getStringArrayListExtra(EXTRA_PREVIEW_PHOTOS);
        ArrayList<String> chosen = intent.getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
        if (preview != null) {
            previewPhotos.addAll(preview);
        }
        if (chosen != null) {
            selected.addAll(chosen);
        }
        maxChooseCount = Math.max(1, intent.getIntExtra(EXTRA_MAX_CHOOSE_COUNT, 1));
        position = Math.max(0, Math.min(intent.getIntExtra(EXTRA_CURRENT_POSITION, 0), previewPhotos.size() - 1));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        counter = new TextView(this);
        bar.addView(counter, new LinearLayout.LayoutParams(0, -2, 1f));
        choose = new CheckBox(this);
        choose.setText("选择");
        choose.setVisibility(intent.getBooleanExtra(EXTRA_IS_FROM_TAKE_PHOTO, false) ? View.GONE : View.VISIBLE);
        choose.setOnClickListener(v -> toggleCurrent());
        bar.addView(choose);
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(v -> {
            setResult(RESULT_OK, resultIntent());
            finish();
        });
        bar.addView(done);
        root.addView(bar);
        image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(image, new LinearLayout.LayoutParams(-1, 0, 1f));
        LinearLayout nav = new LinearLayout(this);
        Button previous = new Button(this);
        previous.setText("<");
        previous.setOnClickListener(v -> show(position - 1));
        Button next = new Button(this);
        next.setText(">");
        next.setOnClickListener(v -> show(position + 1));
        nav.addView(previous, new LinearLayout.LayoutParams(0, -2, 1f));
        nav.addView(next, new LinearLayout.LayoutParams(0, -2, 1f));
        root.addView(nav);
        setContentView(root);
        show(position);
    }

    private void show(int index) {
        if (index < 0 || index >= previewPhotos.size()) {
            return;
        }
        position = index;
        String path = previewPhotos.get(index);
        counter.setText((index + 1) + "/" + previewPhotos.size());
        choose.setChecked(selected.contains(path));
        image.setImageBitmap(BitmapFactory.decodeFile(path));
    }

    private void toggleCurrent() {
        if (previewPhotos.isEmpty()) {
            return;
        }
        String path = previewPhotos.get(position);
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() < maxChooseCount) {
            selected.add(path);
        } else {
            Toast.makeText(this, "您最多只能选择" + maxChooseCount + "张图片", Toast.LENGTH_SHORT).show();
        }
        choose.setChecked(selected.contains(path));
    }

    private Intent resultIntent() {
        return new Intent().putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, selected);
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED, resultIntent());
        super.onBackPressed();
    }
}
