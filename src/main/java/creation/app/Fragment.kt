/*
 * Base Fragment that supplies the host Activity, an event subscription, permission requests,
 * ViewModel lookup and loading/keyboard helpers to its subclasses. The lifecycle sets it up in
 * order: onAttach stores the Activity, onCreateView calls the subclass's bindView, and
 * onActivityCreated subscribes to events and then calls initialize. onDestroyView removes the
 * subscription and detaches the root view. Launches of other activities are debounced through one
 * timestamp shared by both start methods.
 */
package creation.app

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.FragmentActivity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import creation.event.Event
import creation.utils.PermissionsRequest

abstract class Fragment: android.support.v4.app.Fragment() {
    private var event: Event? = null

    private var lastStartActivityTime: Long = 0

    lateinit var activity: Activity
    lateinit var activityContext: Context
    lateinit var rootView: View
    var bindView = false
    private var permissionsRequest: PermissionsRequest? = null
    val glide get() = activity.glide

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // The host must be a creation.app.Activity, otherwise this cast throws.
        activity = context as Activity
        activityContext = context
    }

    abstract fun initialize()
    abstract fun bindView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // bindView must return a view, because a null result throws here.
        rootView = bindView(inflater, container, savedInstanceState)!!
        bindView = true
        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Each event received is forwarded to the overridable onEvent for as long as the view
        // exists.
        event = object: Event() {
            override fun onEvent(code: String, any: Any?) { this@Fragment.onEvent(code, any) }
        }
        initialize()
    }

    override fun onDestroyView() {
        // Takes rootView out of its parent so that the same view object can be added to a
        // container again later.
        event?.remove()
        val parent = rootView.parent as ViewGroup
        parent.removeView(rootView)
        super.onDestroyView()
    }
    open fun onEvent(code: String, any: Any?) { }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionsRequest?.onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun startActivity(intent: Intent?) {
        val time = System.currentTimeMillis()
        // Calls within 500 ms of the previous attempt are dropped, and a dropped call still moves
        // the timestamp. Calls at 0, 300, 700 and 1300 ms start only at 0 and 1300.
        if (time - lastStartActivityTime <= 500) {
            lastStartActivityTime = time
            return
        }
        lastStartActivityTime = time
        super.startActivity(intent)
    }
    override fun startActivityForResult(intent: Intent?, requestCode: Int) {
        val time = System.currentTimeMillis()
        if (time - lastStartActivityTime <= 500) {
            lastStartActivityTime = time
            return
        }
        lastStartActivityTime = time
        super.startActivityForResult(intent, requestCode)
    }

    fun permissions(permissionsArray: Array<String>, permission: () -> Unit, error: () -> Unit) {
        // Request code 1 is used every time, and a new request replaces the pending one that
        // onRequestPermissionsResult reports to.
        permissionsRequest = PermissionsRequest(1, activity, *permissionsArray)
        permissionsRequest?.checkPermission(permission, error)
    }

    /**
     * Scoped to this fragment, while viewModelOfActivity shares one instance with the host and its
     * other fragments.
     */
    fun <T: ViewModel> viewModel(modelClass: Class<T>): T = ViewModelProviders.of(this)[modelClass]
    fun <T: ViewModel> viewModelOfActivity(modelClass: Class<T>): T = ViewModelProviders.of(activity as FragmentActivity)[modelClass]

    fun showLoading(closeCallback: (() -> Unit)? = null, delay: Boolean = true) = activity.showLoading(closeCallback, delay)
    fun hideLoading() = activity.hideLoading()
    fun shiftKeyBoard() = activity.shiftKeyBoard()
    fun hideKeyBoard() = activity.hideKeyBoard()
    fun showKeyBoard(view: View) = activity.showKeyBoard(view)

    /**
     * The JvmNames keep these functions from clashing with the property getters the compiler
     * generates for bindView and activityContext.
     */
    @JvmName("bindViewDone")
    fun getBindView(): Boolean = bindView
    @JvmName("activityContextOf")
    fun getActivityContext(): Context = activityContext

    /**
     * The view made by bindView; throws IllegalStateException before it exists or after it is
     * destroyed.
     */
    fun requireView(): View = view ?: throw IllegalStateException("Fragment $this did not return a View from onCreateView() or this was called before onCreateView().")
}
