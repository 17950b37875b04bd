/*
 * Binds the config-parameter screen, whose root LinearLayout holds twenty-nine QMUIAlphaButton
 * views, an included toolbar binding and eighteen views located by id (one FloatingActionButton,
 * sixteen EditTexts and one TextView) that go to the superclass. The constructor fills a 49-slot
 * bindings array, stores the views, creates one ViewClickListener per button with that button's
 * number as its source id, and ends with invalidateAll. The pass that follows attaches each
 * listener to its button. _internalCallbackOnClick maps each source id to one method on whatever
 * ConfigParamActivity.ClickProxy is current when the click happens. mDirtyFlags is the shared
 * state: setters and invalidateAll set bits under the object lock, and executeBindings takes and
 * clears those bits before it acts on them.
 */
package city.foxshare.venus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import city.foxshare.venus.ui.page.config.ConfigParamActivity;
import city.foxshare.venus.ui.page.config.ConfigViewModel;

import unnamed.ViewClickListener;

/**
 * Implementing ViewClickListener.ClickCallback lets the constructor pass this object to each
 * ViewClickListener it builds, and the source id each listener carries is the case number that
 * _internalCallbackOnClick uses for it.
 */
public class ActivityConfigParamBindingImpl extends ActivityConfigParamBinding implements ViewClickListener.ClickCallback {

    /**
     * Describes the one include in this layout, from which mapBindings builds the toolbar binding
     * that the constructor later reads from slot 30.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Covers slots 31 to 48, which are exactly the eighteen slots the private constructor hands to
     * the superclass; a view added to this table needs a matching slot and a matching superclass
     * argument.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 49 must equal the count passed to mapBindings in the public constructor: slot 0
        // is the root, slots 1 to 29 are the buttons, slot 30 is the toolbar include and slots 31
        // to 48 are the views located by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(49);
        // Index 0 places the include inside the root view, and the three arrays give, in order,
        // the include's tag name, its binding slot and its layout resource.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {30},
            new int[] {city.foxshare.venus.R.layout.layout_toolbar});
        // view ids mapped to their binding indices
        sViewsWithIds = new android.util.SparseIntArray();
        // The view in slot 31 becomes the only TextView argument, the last one passed to the
        // superclass.
        sViewsWithIds.put(2131231643, 31);
        sViewsWithIds.put(2131230976, 32);
        sViewsWithIds.put(2131230979, 33);
        sViewsWithIds.put(2131230975, 34);
        sViewsWithIds.put(2131230982, 35);
        sViewsWithIds.put(2131230960, 36);
        sViewsWithIds.put(2131230971, 37);
        sViewsWithIds.put(2131230972, 38);
        sViewsWithIds.put(2131230970, 39);
        sViewsWithIds.put(2131230965, 40);
        sViewsWithIds.put(2131230978, 41);
        sViewsWithIds.put(2131230981, 42);
        sViewsWithIds.put(2131230966, 43);
        sViewsWithIds.put(2131230974, 44);
        sViewsWithIds.put(2131230977, 45);
        sViewsWithIds.put(2131230969, 46);
        sViewsWithIds.put(2131230968, 47);
        // The view in slot 48 becomes the FloatingActionButton, the first view argument passed to
        // the superclass.
        sViewsWithIds.put(2131230847, 48);
    }
    /**
     * Starts as -1L with every bit set, so the 0x4 bit is already present before invalidateAll
     * runs. Bit 0x4 means the button listeners must be attached, and bit 0x2 is set by setClick.
     */
    public long mDirtyFlags = -1L;
    // views
    @Nullable
    public final city.foxshare.venus.databinding.LayoutToolbarBinding mboundView0;
    /**
     * Slot 0 holds the root view. Its tag is cleared in the constructor, as each button's tag is.
     */
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    /**
     * Buttons mboundView1 to mboundView29 hold slots 1 to 29. The number in each name is also the
     * number of the listener field and of the click case that button gets, so mboundView12 uses
     * mCallback12 and case 12.
     */
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaButton mboundView1;
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaButton mboundView10;
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaButton mboundView11;
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaButton mboundView12;
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaButton mboundView13;
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaButton mboundView14;
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaButton mboundView15;
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaButton mboundView16;
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaButton mboundView17;
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaButton mboundView18;
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaButton mboundView19;
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaButton mboundView2;
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaButton mboundView20;
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaButton mboundView21;
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaButton mboundView22;
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaButton mboundView23;
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaButton mboundView24;
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaButton mboundView25;
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaButton mboundView26;
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaButton mboundView27;
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaButton mboundView28;
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaButton mboundView29;
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaButton mboundView3;
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaButton mboundView4;
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaButton mboundView5;
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaButton mboundView6;
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaButton mboundView7;
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaButton mboundView8;
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaButton mboundView9;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback8;
    /**
     * Each mCallbackN field is created once in the constructor and attached on every pass that
     * sees the 0x4 bit. The fields are not declared in numeric order, so look them up by number.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback28;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback16;
    @Nullable
    public final android.view.View.OnClickListener mCallback24;
    @Nullable
    public final android.view.View.OnClickListener mCallback12;
    @Nullable
    public final android.view.View.OnClickListener mCallback20;
    @Nullable
    public final android.view.View.OnClickListener mCallback9;
    @Nullable
    public final android.view.View.OnClickListener mCallback17;
    @Nullable
    public final android.view.View.OnClickListener mCallback29;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback13;
    @Nullable
    public final android.view.View.OnClickListener mCallback25;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback21;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback18;
    @Nullable
    public final android.view.View.OnClickListener mCallback26;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback14;
    @Nullable
    public final android.view.View.OnClickListener mCallback22;
    @Nullable
    public final android.view.View.OnClickListener mCallback10;
    @Nullable
    public final android.view.View.OnClickListener mCallback19;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    @Nullable
    public final android.view.View.OnClickListener mCallback15;
    @Nullable
    public final android.view.View.OnClickListener mCallback27;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback11;
    @Nullable
    public final android.view.View.OnClickListener mCallback23;

    /**
     * Runs mapBindings over root with 49 slots, the include table and the id table, then passes
     * the filled array to the private constructor; the slot layout given by both tables must match
     * the casts made there.
     */
    public ActivityConfigParamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 as the local field count, which matches onFieldChange never having a field change
     * to handle.
     */
    private ActivityConfigParamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the eighteen id-mapped views in a fixed argument order that is not
        // slot order (slot 48 comes first and slot 31 last), so reordering these arguments hands
        // views to the wrong parameters.
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[48]
            , (android.widget.EditText) bindings[36]
            , (android.widget.EditText) bindings[40]
            , (android.widget.EditText) bindings[43]
            , (android.widget.EditText) bindings[47]
            , (android.widget.EditText) bindings[46]
            , (android.widget.EditText) bindings[39]
            , (android.widget.EditText) bindings[37]
            , (android.widget.EditText) bindings[38]
            , (android.widget.EditText) bindings[44]
            , (android.widget.EditText) bindings[34]
            , (android.widget.EditText) bindings[32]
            , (android.widget.EditText) bindings[45]
            , (android.widget.EditText) bindings[41]
            , (android.widget.EditText) bindings[33]
            , (android.widget.EditText) bindings[42]
            , (android.widget.EditText) bindings[35]
            , (android.widget.TextView) bindings[31]
            );
        // Slot 30 holds the toolbar binding built from the include. Registering it as a contained
        // binding makes it a child of this binding.
        this.mboundView0 = (city.foxshare.venus.databinding.LayoutToolbarBinding) bindings[30];
        setContainedBinding(this.mboundView0);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The tag was needed only while mapBindings located this view, so it is cleared once the
        // view is stored.
        this.rootLayout.setTag(null);
        this.mboundView1 = (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so it can be found from that view later, for
        // example through DataBindingUtil.getBinding.
        setRootTag(root);
        // listeners
        mCallback8 = new ViewClickListener(this, 8);
        // Each listener gets this object and its button's number, and that number picks the case
        // in _internalCallbackOnClick; for example, 28 leads to calibrateVoltage.
        mCallback28 = new ViewClickListener(this, 28);
        mCallback4 = new ViewClickListener(this, 4);
        mCallback16 = new ViewClickListener(this, 16);
        mCallback24 = new ViewClickListener(this, 24);
        mCallback12 = new ViewClickListener(this, 12);
        mCallback20 = new ViewClickListener(this, 20);
        mCallback9 = new ViewClickListener(this, 9);
        mCallback17 = new ViewClickListener(this, 17);
        mCallback29 = new ViewClickListener(this, 29);
        mCallback5 = new ViewClickListener(this, 5);
        mCallback13 = new ViewClickListener(this, 13);
        mCallback25 = new ViewClickListener(this, 25);
        mCallback1 = new ViewClickListener(this, 1);
        mCallback21 = new ViewClickListener(this, 21);
        mCallback6 = new ViewClickListener(this, 6);
        mCallback18 = new ViewClickListener(this, 18);
        mCallback26 = new ViewClickListener(this, 26);
        mCallback2 = new ViewClickListener(this, 2);
        mCallback14 = new ViewClickListener(this, 14);
        mCallback22 = new ViewClickListener(this, 22);
        mCallback10 = new ViewClickListener(this, 10);
        mCallback19 = new ViewClickListener(this, 19);
        mCallback7 = new ViewClickListener(this, 7);
        mCallback15 = new ViewClickListener(this, 15);
        mCallback27 = new ViewClickListener(this, 27);
        mCallback3 = new ViewClickListener(this, 3);
        mCallback11 = new ViewClickListener(this, 11);
        mCallback23 = new ViewClickListener(this, 23);
        // Must come after every view and listener is assigned, because it sets the 0x4 bit and
        // requests the pass that attaches all twenty-nine listeners.
        invalidateAll();
    }

    /**
     * Assigns 0x4 rather than OR-ing it in, which drops a pending 0x2 bit; nothing is lost,
     * because executeBindings changes no views for 0x2. The toolbar is invalidated as well, so
     * both bindings are redone on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding has any dirty bit, read under the same lock the setters use, or
     * if the toolbar binding still has work pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable by numeric id, sending 8 to setVm and 2 to setClick. Any other id returns
     * false and changes nothing, so callers can tell this layout has no such variable. A value of
     * the wrong type for a known id fails at the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setVm((ConfigViewModel) variable);
        }
        else if (2 == variableId) {
            setClick((ConfigParamActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference; unlike setClick, it sets no dirty bit and requests no rebind.
     */
    @Override
    public void setVm(@Nullable ConfigViewModel Vm) {
        this.mVm = Vm;
    }
    /**
     * Sets bit 0x2, notifies observers of property 2 (the same id setVariable maps to click) and
     * requests a rebind. That pass changes no views, because the handlers read mClick only when a
     * click happens. After setClick(null), every later click is ignored.
     */
    @Override
    public void setClick(@Nullable ConfigParamActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, since the local field count is 0, so there is never a
     * change to handle.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Forwards the owner to the included toolbar so that its bindings observe the same lifecycle
     * as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Copies and clears the flags in one locked step. A setter that runs during this pass
     * therefore sets fresh bits and requests another pass, and its change is not lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the 0x4 bit, which comes from invalidateAll or the initial -1L, attaches the
        // listeners. For flags of 0x2 from setClick, 0x2 & 0x4 is 0, so this block is skipped.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView10.setOnClickListener(mCallback10);
            this.mboundView11.setOnClickListener(mCallback11);
            this.mboundView12.setOnClickListener(mCallback12);
            this.mboundView13.setOnClickListener(mCallback13);
            this.mboundView14.setOnClickListener(mCallback14);
            this.mboundView15.setOnClickListener(mCallback15);
            this.mboundView16.setOnClickListener(mCallback16);
            this.mboundView17.setOnClickListener(mCallback17);
            this.mboundView18.setOnClickListener(mCallback18);
            this.mboundView19.setOnClickListener(mCallback19);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView20.setOnClickListener(mCallback20);
            this.mboundView21.setOnClickListener(mCallback21);
            this.mboundView22.setOnClickListener(mCallback22);
            this.mboundView23.setOnClickListener(mCallback23);
            this.mboundView24.setOnClickListener(mCallback24);
            this.mboundView25.setOnClickListener(mCallback25);
            this.mboundView26.setOnClickListener(mCallback26);
            this.mboundView27.setOnClickListener(mCallback27);
            this.mboundView28.setOnClickListener(mCallback28);
            this.mboundView29.setOnClickListener(mCallback29);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
            this.mboundView5.setOnClickListener(mCallback5);
            this.mboundView6.setOnClickListener(mCallback6);
            this.mboundView7.setOnClickListener(mCallback7);
            this.mboundView8.setOnClickListener(mCallback8);
            this.mboundView9.setOnClickListener(mCallback9);
        }
        // The toolbar binding runs on every pass, whatever this binding's own flags held.
        executeBindingsOn(mboundView0);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Maps source ids 1 to 29 to one ClickProxy call each, and any id outside that range
        // matches no case and does nothing. Twenty-two ids come in pairs that pass 0 or 1 to the
        // same method, while ids 3 to 7, 28 and 29 call methods that take no argument.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                city.foxshare.venus.ui.page.config.ConfigParamActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                // mClick is read once into a local, so a setClick(null) that lands between the
                // check and the call cannot cause a NullPointerException.
                clickJavaLangObjectNull = (click) != (null);
                // With no ClickProxy set, the click is dropped without any error.
                if (clickJavaLangObjectNull) {



                    // Button 1 passes 0 and button 2 passes 1 to the same deviceNumber method.
                    click.deviceNumber(0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                city.foxshare.venus.ui.page.config.ConfigParamActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.deviceNumber(1);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                city.foxshare.venus.ui.page.config.ConfigParamActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    // Ids 3 to 7 each reach a different method that takes no argument.
                    click.controlPassword();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                city.foxshare.venus.ui.page.config.ConfigParamActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.resetPassword();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                city.foxshare.venus.ui.page.config.ConfigParamActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.writeFactory();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                city.foxshare.venus.ui.page.config.ConfigParamActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.restoreFactory();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                city.foxshare.venus.ui.page.config.ConfigParamActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.batteryVoltage();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                city.foxshare.venus.ui.page.config.ConfigParamActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    // Ids 8 and 9 form the batteryAlarm pair, with arguments 0 and 1.
                    click.batteryAlarm(0);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                city.foxshare.venus.ui.page.config.ConfigParamActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.batteryAlarm(1);
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                city.foxshare.venus.ui.page.config.ConfigParamActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    // Ids 10 and 11 form the deviceLock pair; mboundView10 sends 0 and
                    // mboundView11 sends 1.
                    click.deviceLock(0);
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                city.foxshare.venus.ui.page.config.ConfigParamActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.deviceLock(1);
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                city.foxshare.venus.ui.page.config.ConfigParamActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    // Reached through mCallback12 on mboundView12; id 13 sends 1 to the same
                    // method.
                    click.motorCurrentStall(0);
                }
                break;
            }
            case 13: {
                // localize variables for thread safety
                city.foxshare.venus.ui.page.config.ConfigParamActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.motorCurrentStall(1);
                }
                break;
            }
            case 14: {
                // localize variables for thread safety
                city.foxshare.venus.ui.page.config.ConfigParamActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    // Ids 14 and 15 share lightFlashCount, with arguments 0 and 1.
                    click.lightFlashCount(0);
                }
                break;
            }
            case 15: {
                // localize variables for thread safety
                city.foxshare.venus.ui.page.config.ConfigParamActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.lightFlashCount(1);
                }
                break;
            }
            case 16: {
                // localize variables for thread safety
                city.foxshare.venus.ui.page.config.ConfigParamActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    // Ids 16 and 17 share geomagneticActive.
                    click.geomagneticActive(0);
                }
                break;
            }
            case 17: {
                // localize variables for thread safety
                city.foxshare.venus.ui.page.config.ConfigParamActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.geomagneticActive(1);
                }
                break;
            }
            case 18: {
                // localize variables for thread safety
                city.foxshare.venus.ui.page.config.ConfigParamActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    // Ids 18 and 19 share orderDelayRise, with arguments 0 and 1.
                    click.orderDelayRise(0);
                }
                break;
            }
            case 19: {
                // localize variables for thread safety
                city.foxshare.venus.ui.page.config.ConfigParamActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.orderDelayRise(1);
                }
                break;
            }
            case 20: {
                // localize variables for thread safety
                city.foxshare.venus.ui.page.config.ConfigParamActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    // Ids 20 and 21 share geomagneticDelayRise.
                    click.geomagneticDelayRise(0);
                }
                break;
            }
            case 21: {
                // localize variables for thread safety
                city.foxshare.venus.ui.page.config.ConfigParamActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.geomagneticDelayRise(1);
                }
                break;
            }
            case 22: {
                // localize variables for thread safety
                city.foxshare.venus.ui.page.config.ConfigParamActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    // Ids 22 and 23 share geomagneticDormant, with arguments 0 and 1.
                    click.geomagneticDormant(0);
                }
                break;
            }
            case 23: {
                // localize variables for thread safety
                city.foxshare.venus.ui.page.config.ConfigParamActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.geomagneticDormant(1);
                }
                break;
            }
            case 24: {
                // localize variables for thread safety
                city.foxshare.venus.ui.page.config.ConfigParamActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    // Ids 24 and 25 share nbDormant.
                    click.nbDormant(0);
                }
                break;
            }
            case 25: {
                // localize variables for thread safety
                city.foxshare.venus.ui.page.config.ConfigParamActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.nbDormant(1);
                }
                break;
            }
            case 26: {
                // localize variables for thread safety
                city.foxshare.venus.ui.page.config.ConfigParamActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    // Ids 26 and 27 form the last pair, sharing noStall.
                    click.noStall(0);
                }
                break;
            }
            case 27: {
                // localize variables for thread safety
                city.foxshare.venus.ui.page.config.ConfigParamActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.noStall(1);
                }
                break;
            }
            case 28: {
                // localize variables for thread safety
                city.foxshare.venus.ui.page.config.ConfigParamActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    // Ids 28 and 29 end the table with two calls that take no argument. A new
                    // button needs its own slot, listener field, attach call in executeBindings
                    // and case here, all using one matching number.
                    click.calibrateVoltage();
                }
                break;
            }
            case 29: {
                // localize variables for thread safety
                city.foxshare.venus.ui.page.config.ConfigParamActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.calibrateCurrent();
                }
                break;
            }
        }
    }
}
