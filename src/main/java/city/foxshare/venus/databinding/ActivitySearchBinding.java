/*
 * Holds the views of the search screen (back image, result list, search box, toolbar and two
 * texts) and three bindable variables: the view model, the list adapter and a back handler nested
 * in SearchActivity. Only the constructor and three abstract setters are declared. There are no
 * getters and no static inflate or bind methods here, so the variables are read through the public
 * fields.
 */
package city.foxshare.venus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import city.foxshare.venus.ui.page.nav.SearchActivity;
import city.foxshare.venus.ui.state.NavViewModel;

public abstract class ActivitySearchBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backImage;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SearchView searchView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView summaryText;
    @Bindable
    public NavViewModel mViewModel;
    /**
     * Typed as the raw ListAdapter, so an adapter of any item type can be assigned.
     */
    @Bindable
    public ListAdapter mAdapter;
    /**
     * Back action type nested in SearchActivity; setClickHandler is the only declared way to
     * supply it.
     */
    @Bindable
    public SearchActivity.BackAction mClickHandler;

    /**
     * The six views are stored as given with no null check, so each must exist in the mapped tree.
     */
    public ActivitySearchBinding(Object bindingComponent, View root, int localFieldCount, ImageView backImage, RecyclerView recyclerView, SearchView searchView, Toolbar toolbar, TextView titleText, TextView summaryText) {
        super(bindingComponent, root, localFieldCount);

        this.backImage = backImage;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.summaryText = summaryText;

    }

    public abstract void setViewModel(@Nullable NavViewModel viewModel);

    public abstract void setAdapter(@Nullable ListAdapter adapter);

    public abstract void setClickHandler(@Nullable SearchActivity.BackAction clickHandler);
}
