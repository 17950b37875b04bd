// Look-up behind the hand-written properties in kotlinx.android.synthetic.main.*, in place of the
// kotlin-android-extensions plugin's own: a view is found in the activity, or in the fragment's view
// (null while the fragment has none). Declared in Java without nullability annotations, the result
// reaches Kotlin platform-typed, as the plugin's did, so callers may both use it directly and test it
// against null (NearFragment.onDestroy does).
package kotlinx.android.synthetic;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

public final class SyntheticViews {

    private SyntheticViews() {
    }

    public static <T extends View> T find(Activity activity, int id) {
        return activity.findViewById(id);
    }

    public static <T extends View> T find(Fragment fragment, int id) {
        View view = fragment.getView();
        return view == null ? null : view.<T>findViewById(id);
    }
}
