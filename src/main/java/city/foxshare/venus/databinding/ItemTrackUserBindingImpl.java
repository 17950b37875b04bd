/*
 * Fills a tracked-user card with an avatar and a nickname from a TrackUserInfo. Setters and
 * invalidateAll set dirty bits under a lock and request a rebind. When bit 1 (info set) or bit 2
 * (full refresh) is pending, executeBindings takes and clears the bits, hands the head URL to
 * ImageBindingAdapter.loadImage and writes the nickname. The two buttons are found by id and only
 * passed to the base class.
 */
package city.foxshare.venus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import city.foxshare.venus.data.bean.TrackUserInfo;

import unnamed.ImageBindingAdapter;

public class ItemTrackUserBindingImpl extends ItemTrackUserBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Two views are found by id into slots 3 and 4; slots 0 to 2 (card, avatar, nickname) are
        // not listed.
        sViewsWithIds.put(2131361975, 3);
        sViewsWithIds.put(2131361963, 4);
    }

    public final CardView cardView;
    public long mDirtyFlags = -1L;

    public ItemTrackUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover the indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ItemTrackUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed by position: [4] is firstButton, [3] secondButton, [1] avatarImage and
        // [2] nickNameText.
        super(bindingComponent, root, 0, (Button) bindings[4], (Button) bindings[3], (ImageView) bindings[1], (TextView) bindings[2]);
        // The avatar, card and nickname are not id-mapped and get their tags cleared; avatarImage
        // can be used before cardView is assigned because the base constructor has already set it.
        this.avatarImage.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.nickNameText.setTag(null);
        setRootTag(root);
        // Bit 2 makes the first pass run with null URL and name before any info is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, folding any pending bit 1 into the full refresh.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 4 is accepted; any other id returns false.
        if (4 == variableId) {
            setTrackUserInfo((TrackUserInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTrackUserInfo(@Nullable TrackUserInfo trackUserInfo) {
        this.mTrackUserInfo = trackUserInfo;
        synchronized (this) {
            // Example: from 0 the flags become 1, and 1 & 3 is nonzero, so the avatar and nickname
            // are refreshed on the next pass.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter racing the pass leaves its bit for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TrackUserInfo trackUserInfo = mTrackUserInfo;
        String trackUserInfoHeadUrl = null;
        String trackUserInfoNickName = null;
        if ((dirtyFlags & 3) != 0) {
            // A null info leaves both URL and nickname null, yet the calls below still run with
            // those nulls.
            if (trackUserInfo != null) {
                trackUserInfoHeadUrl = trackUserInfo.getHeadUrl();
                trackUserInfoNickName = trackUserInfo.getNickName();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // loadImage gets a null URL whenever the info or its head URL is null; the image and
            // the text are always updated in the same pass.
            ImageBindingAdapter.loadImage(this.avatarImage, trackUserInfoHeadUrl);
            TextViewBindingAdapter.setText(this.nickNameText, trackUserInfoNickName);
        }
    }
}
