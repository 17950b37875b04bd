package com.rxjava.rxlife;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

/**
 * Stand-in for RxLife's ScopeViewModel (com.rxjava.rxlife, not served): the AndroidViewModel the
 * app's view models extend. Nothing of RxLife's scope is called by the app.
 */
public class ScopeViewModel extends AndroidViewModel {

    public ScopeViewModel(@NonNull Application application) {
        super(application);
    }
}
