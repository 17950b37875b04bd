package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Binding adapters the binding classes call for images and visibility.
 */
public class ImageBindingAdapter {

    /**
     * Loads the picture at url into the view with Glide; a null or empty url clears it.
     */
    public static void loadImage(ImageView view, String url) {
        if (url == null || url.isEmpty()) {
            Glide.with(view).clear(view);
            return;
        }
        Glide.with(view).load(url).into(view);
    }

    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
