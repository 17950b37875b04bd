package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Stand-in for bga-photopicker's BGASortableNinePhotoLayout (the served 1.1.9 is pre-AndroidX):
 * a 3-column grid of up to 9 photo paths, each with a delete mark, followed by an add cell while
 * there is room. Taps reach the Delegate (the app implements it as {@code b}, with the library's
 * obfuscated method names). Photos are not dragged to sort here, so the exchange callback {@code d}
 * is never made.
 * Obfuscated members kept as the app calls them: D(int) = removeItem, s(ArrayList) = addMoreData.
 */
public class BGASortableNinePhotoLayout extends ViewGroup {

    /** The library's Delegate. */
    public interface b {
        /** onNinePhotoItemExchanged */
        void d(BGASortableNinePhotoLayout layout, int fromPosition, int toPosition, ArrayList<String> photos);

        /** onClickAddNinePhotoItem */
        void f(BGASortableNinePhotoLayout layout, View view, int position, ArrayList<String> photos);

        /** onClickNinePhotoItem */
        void c(BGASortableNinePhotoLayout layout, View view, int position, String path, ArrayList<String> photos);

        /** onClickDeleteNinePhotoItem */
        void h(BGASortableNinePhotoLayout layout, View view, int position, String path, ArrayList<String> photos);
    }

    /**
     * Fixed at nine in this stub; the library's layout lets the app change this limit through
     * setMaxItemCount, which the stub does not offer.
     */
    private static final int MAX_ITEM_COUNT = 9;
    private static final int SPAN_COUNT = 3;

    private final ArrayList<String> photos = new ArrayList<>();
    private final int gap;
    private b delegate;

    public BGASortableNinePhotoLayout(Context context) {
        this(context, null);
    }

    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (4 * context.getResources().getDisplayMetrics().density);
        rebuild();
    }

    public void setDelegate(b delegate) {
        this.delegate = delegate;
    }

    public void setData(ArrayList<String> data) {
        photos.clear();
        if (data != null) {
            photos.addAll(data);
        }
        rebuild();
    }

    public int getMaxItemCount() {
        return MAX_ITEM_COUNT;
    }

    public int getItemCount() {
        return photos.size();
    }

    /** removeItem */
    public void D(int position) {
        photos.remove(position);
        rebuild();
    }

    /** addMoreData */
    public void s(ArrayList<String> morePhotos) {
        if (morePhotos != null) {
            photos.addAll(morePhotos);
            rebuild();
        }
    }

    private void rebuild() {
        removeAllViews();
        Context context = getContext();
        for (int position = 0; position < photos.size(); position++) {
            final int index = position;
            final String path = photos.get(position);
            FrameLayout cell = new FrameLayout(context);
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setBackgroundColor(Color.LTGRAY);
            // Each photo is decoded on the calling thread at every rebuild; the library passes
            // loading to its image loader instead.
            Bitmap bitmap = decodeThumbnail(path);
            if (bitmap != null) {
                image.setImageBitmap(bitmap);
            }
            cell.addView(image, new FrameLayout.LayoutParams(-1, -1));
            // Every cell gets a delete mark here; the library draws it only while the layout is
            // editable.
            TextView delete = new TextView(context);
            delete.setText("×");
            delete.setTextColor(Color.WHITE);
            delete.setBackgroundColor(0x99000000);
            delete.setGravity(Gravity.CENTER);
            cell.addView(delete, new FrameLayout.LayoutParams(gap * 5, gap * 5, Gravity.TOP | Gravity.END));
            cell.setOnClickListener(v -> {
                if (delegate != null) {
                    delegate.c(this, v, index, path, photos);
                }
            });
            delete.setOnClickListener(v -> {
                if (delegate != null) {
                    delegate.h(this, v, index, path, photos);
                }
            });
            addView(cell);
        }
        // The add cell appears whenever there is room; the library also needs its plus and
        // editable settings to be on before it shows one.
        if (photos.size() < MAX_ITEM_COUNT) {
            TextView add = new TextView(context);
            add.setText("+");
            add.setTextSize(32);
            add.setGravity(Gravity.CENTER);
            add.setBackgroundColor(0xFFEEEEEE);
            add.setOnClickListener(v -> {
                if (delegate != null) {
                    delegate.f(this, v, photos.size(), photos);
                }
            });
            addView(add);
        }
    }

    private Bitmap decodeThumbnail(String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = Math.max(1, Math.min(bounds.outWidth, bounds.outHeight) / 200);
        return BitmapFactory.decodeFile(path, options);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cellSize = Math.max(0, (width - getPaddingLeft() - getPaddingRight() - gap * (SPAN_COUNT - 1)) / SPAN_COUNT);
        int cellSpec = MeasureSpec.makeMeasureSpec(cellSize, MeasureSpec.EXACTLY);
        for (int index = 0; index < getChildCount(); index++) {
            getChildAt(index).measure(cellSpec, cellSpec);
        }
        int rows = (getChildCount() + SPAN_COUNT - 1) / SPAN_COUNT;
        int height = rows * cellSize + Math.max(0, rows - 1) * gap + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            int size = child.getMeasuredWidth();
            int x = getPaddingLeft() + (index % SPAN_COUNT) * (size + gap);
            int y = getPaddingTop() + (index / SPAN_COUNT) * (size + gap);
            child.layout(x, y, x + size, y + size);
        }
    }
}
