/*
 * Base fragment that empties an optional cache map whenever its view is destroyed.
 */
package city.foxshare.architecture.ui.page

import city.foxshare.architecture.ui.databinding.DataBindingFragment

abstract class BaseFragment : DataBindingFragment() {
    var cache: HashMap<*,*>? = null

    override fun clearCache() {
        // A null cache is left untouched.
        cache?.let{
            cache?.clear()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }
}
