/*
 * Animates a view's height: each frame writes the animator's Int value into the layout params and
 * reassigns them so the view lays out again, which means the animator must produce Int values.
 */
package city.foxshare.venus.ui.page.nav

import android.animation.ValueAnimator
import android.view.View

class ViewHeightUpdater(private val view: View) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val animatedValue = animation.animatedValue as Int
        val layoutParams = view.layoutParams
        layoutParams.height = animatedValue
        view.layoutParams = layoutParams
    }

}
