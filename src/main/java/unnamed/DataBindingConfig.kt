package unnamed

import androidx.lifecycle.ViewModel
import com.kunminx.architecture.ui.page.DataBindingConfig as PageDataBindingConfig

/**
 * What a screen hands its base class: the layout, the binding variable id of its view model, and
 * further binding variables (adapters, click proxies) by id.
 */
class DataBindingConfig(layout: Int, vmVariableId: Int, stateViewModel: ViewModel) :
    PageDataBindingConfig(layout, vmVariableId, stateViewModel) {

    override fun addBindingParam(variableId: Int, value: Any): DataBindingConfig {
        super.addBindingParam(variableId, value)
        return this
    }
}
