package city.foxshare.architecture.ui.databinding

import androidx.fragment.app.Fragment

/** The other version's base fragment; subclasses clear what they cache in clearCache(). */
abstract class DataBindingFragment : Fragment() {
    open fun clearCache() {}
}
