/*
 * Makes the application itself a ViewModelStoreOwner, so view models kept in its store live for
 * the whole process. The store is created in onCreate, and reading it before then throws because
 * the field is lateinit.
 */
package com.app.library.base

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.multidex.MultiDexApplication

open class BaseApplication : MultiDexApplication(), ViewModelStoreOwner {
    override fun onCreate() {
        super.onCreate()
        mAppViewModelStore = ViewModelStore()
    }

    lateinit var mAppViewModelStore: ViewModelStore

    override fun getViewModelStore(): ViewModelStore {
        return mAppViewModelStore
    }
}
