/*
 * Kotlin extensions that keep one shared toast at a time in ToastState and can cancel it when a
 * lifecycle owner pauses. Fragment and activity variants first register their owner through
 * cancelToastOnPause and then call showToast. showToast cancels the previous toast and, inside
 * runOnMain, builds and shows the new one.
 */
@file:JvmName("ToastKt")

package city.foxshare.architecture.utils.toast

import android.annotation.SuppressLint
import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.Collections
import java.util.WeakHashMap
import unnamed.ToastState
import unnamed.runOnMain

/**
 * Weak keys let destroyed owners be garbage collected, and the set gives each owner at most one
 * observer.
 */
private val toastObservedOwners: MutableSet<LifecycleOwner> =
    Collections.newSetFromMap(WeakHashMap<LifecycleOwner, Boolean>())

fun LifecycleOwner.cancelToastOnPause() {
    // add returns false for an owner already present, so repeated calls never attach a second
    // observer.
    if (ToastState.instance.shouldCancelOnPause() && toastObservedOwners.add(this)) {
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_PAUSE) ToastState.instance.cancelCurrent()
                else if (event == Lifecycle.Event.ON_DESTROY) {
                    source.lifecycle.removeObserver(this)
                    toastObservedOwners.remove(source)
                }
            }
        })
    }
}

@SuppressLint("ShowToast")
fun Context?.showToast(msg: CharSequence, isShort: Boolean = true) {
    if (this == null) return
    // The old toast is cancelled before the new one is built, so only the latest stays visible.
    ToastState.instance.currentToast?.cancel()

    runOnMain {
        ToastState.instance.run {
            // Without a factory the stock toast is used; otherwise a bare Toast gets its duration
            // and is passed to factory.create to fill in.
            currentToast = if (factory == null) Toast.makeText(this@showToast, msg, if (isShort) Toast.LENGTH_SHORT else Toast.LENGTH_LONG)
                              else { Toast(this@showToast).also {
                                    it.duration = if (isShort) Toast.LENGTH_SHORT else Toast.LENGTH_LONG
                                    factory?.create(it, this@showToast, msg)
                                    // Fall back to the default toast view when the factory set none
                                    if (it.view == null) it.view = Toast.makeText(this@showToast, msg, Toast.LENGTH_SHORT).view
                                }
                            }
            currentToast?.show()
        }
    }
}

fun Context.showShortToast(msg: CharSequence) {
    ToastState.instance.currentToast?.cancel()
    showToast(msg)
}

fun Context.showLongToast(msg: CharSequence) = showToast(msg, false)

fun Fragment.showShortToast(msg: CharSequence) {
    cancelToastOnPause()
    context?.showShortToast(msg)
}

fun FragmentActivity.showShortToast(msg: CharSequence) {
    cancelToastOnPause()
    // The application context is passed rather than the activity itself.
    applicationContext.showShortToast(msg)
}

fun FragmentActivity.showLongToast(msg: CharSequence) {
    cancelToastOnPause()
    applicationContext.showLongToast(msg)
}
