/*
 * Submits feedback: submitFeedback passes the caller's parameter map unchanged to a new repository
 * bound to this view model, and the callback carries the outcome.
 */
package city.foxshare.venus.ui.state

import android.app.Application

import city.foxshare.venus.data.http.OnDataCallback
import city.foxshare.venus.data.repository.DataRepository
import city.foxshare.venus.ui.page.base.BaseViewModel

class FeedbackModel(application: Application) : BaseViewModel(application) {

    /**
     * 提交反馈
     */
    fun submitFeedback(params: Map<String, String>, callback: OnDataCallback<Any>) {
        DataRepository(this).feedback(params, callback)
    }

}
