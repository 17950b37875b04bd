/*
 * Declares two buttons, an avatar image, a nickname text and the bindable TrackUserInfo for one
 * tracked-user card; ItemTrackUserBindingImpl passes the mapped views in and implements
 * setTrackUserInfo.
 */
package city.foxshare.venus.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import city.foxshare.venus.data.bean.TrackUserInfo;

public abstract class ItemTrackUserBinding extends ViewDataBinding {

    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView nickNameText;
    /**
     * Read by the subclass's executeBindings; assign it through setTrackUserInfo so that a rebind
     * is scheduled.
     */
    @Bindable
    public TrackUserInfo mTrackUserInfo;

    /**
     * Views are stored in argument order: first button, second button, avatar, nickname.
     */
    public ItemTrackUserBinding(Object bindingComponent, View root, int localFieldCount, Button firstButton, Button secondButton, ImageView avatarImage, TextView nickNameText) {
        super(bindingComponent, root, localFieldCount);

        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.avatarImage = avatarImage;
        this.nickNameText = nickNameText;
    }

    /**
     * Implementations accept null, which passes null URL and name to the views.
     */
    public abstract void setTrackUserInfo(@Nullable TrackUserInfo trackUserInfo);
}
