package creation.app

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ProgressBar
import creation.event.Event
import creation.utils.PermissionsRequest

/**
 * Base of the app's activities. onCreate runs bindView(), which sets the content (by bindView(layout)
 * or setContentView), then bindViewSuccess() and initialize(). The content is kept inside
 * rootLayout, which also carries the loading layer and the swipe-right-to-close gesture (slideBack).
 */
abstract class Activity : AccessorActivity() {

    /**
     * Sets the content; an override may return the binding of bindView(layout).
     */
    abstract fun bindView(): Any?

    abstract fun initialize()

    /**
     * Runs once the content sits in rootLayout, before initialize().
     */
    open fun bindViewSuccess() {}

    /**
     * Receives what creation.event.EventBus sends, while the activity exists.
     */
    open fun onEvent(code: String, any: Any?) {}

    /**
     * Called as the content follows a swipe back, with its offset in px.
     */
    open fun onSlideBack(x: Float) {}

    /**
     * Colour laid under the content, so that it covers what lies behind the window while it is
     * swiped back.
     */
    var slideBackBackgroundColor = 0

    /**
     * The view set as the window content: the activity's own content is its first child.
     */
    val rootLayout: FrameLayout by lazy { SlideBackLayout(this) }

    /**
     * Whether the soft keyboard is showing, as the last window layout measured it.
     */
    var showKeyBoard = false
        private set

    private var event: Event? = null
    private var contentView: View? = null
    private var permissionsRequest: PermissionsRequest? = null

    // Filled by field initialisers, as subclasses register listeners before super.onCreate.
    private val layoutListeners = ArrayList<(Int, Int, Boolean) -> Unit>()
    private var lastLayout: Triple<Int, Int, Boolean>? = null
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener { onWindowLayout() }

    private var loadingView: View? = null
    private var loadingCloseCallback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        event = object : Event() {
            override fun onEvent(code: String, any: Any?) {
                this@Activity.onEvent(code, any)
            }
        }
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        bindView()
        if (rootLayout.parent == null) super.setContentView(rootLayout, matchParent())
        bindViewSuccess()
        initialize()
    }

    override fun onDestroy() {
        event?.remove()
        window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        super.onDestroy()
    }

    private fun inflateBinding(layout: Int): ViewDataBinding {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, layout, rootLayout, false)
        binding.setLifecycleOwner(this)
        setContentView(binding.root)
        return binding
    }

    /**
     * Inflates the data-bound layout as the content, bound to this activity's lifecycle.
     */
    @JvmName("bindViewBinding")
    fun bindView(layout: Int): ViewDataBinding = inflateBinding(layout)

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewDataBinding> bindView(layout: Int): T = inflateBinding(layout) as T

    override fun setContentView(layoutResID: Int) {
        setContentView(layoutInflater.inflate(layoutResID, rootLayout, false))
    }

    override fun setContentView(view: View) {
        setContentView(view, view.layoutParams ?: matchParent())
    }

    override fun setContentView(view: View, params: ViewGroup.LayoutParams) {
        contentView?.let { rootLayout.removeView(it) }
        contentView = view
        rootLayout.addView(view, 0, params)
        if (rootLayout.parent == null) super.setContentView(rootLayout, matchParent())
    }

    private fun matchParent() = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    /**
     * A view model kept for this activity.
     */
    fun <T : android.arch.lifecycle.ViewModel> viewModel(modelClass: Class<T>): T = ViewModelProviders.of(this)[modelClass]

    /**
     * Lays a layer over the content that takes all touches and shows a progress wheel, after a
     * short wait when delay is true. Returns false, changing nothing, when loading is already
     * showing. While it shows, Back closes it and calls closeCallback if one was given, and does
     * nothing otherwise.
     */
    fun showLoading(closeCallback: (() -> Unit)? = null, delay: Boolean = true): Boolean {
        if (loadingView != null) return false
        val layer = FrameLayout(this)
        layer.isClickable = true
        val progress = ProgressBar(this)
        layer.addView(progress, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        if (delay) {
            progress.visibility = View.INVISIBLE
            layer.postDelayed({ progress.visibility = View.VISIBLE }, LOADING_DELAY)
        }
        rootLayout.addView(layer, matchParent())
        loadingView = layer
        loadingCloseCallback = closeCallback
        return true
    }

    fun hideLoading() {
        loadingView?.let { rootLayout.removeView(it) }
        loadingView = null
        loadingCloseCallback = null
    }

    override fun onBackPressed() {
        if (loadingView != null) {
            val callback = loadingCloseCallback ?: return
            hideLoading()
            callback()
            return
        }
        super.onBackPressed()
    }

    /**
     * Calls permission when every permission is granted, asking the user first if needed, and
     * error otherwise.
     */
    fun permissions(permissionsArray: Array<String>, permission: () -> Unit, error: () -> Unit) {
        val request = PermissionsRequest(PERMISSIONS_REQUEST_CODE, this, *permissionsArray)
        permissionsRequest = request
        // Granted at once, the request gets no system result, so it is not kept to take another's
        request.checkPermission({ permissionsRequest = null; permission() }, error)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val request = permissionsRequest
        if (request != null) {
            permissionsRequest = null
            request.onRequestPermissionsResult(requestCode, grantResults)
        } else {
            // creation.app.Fragment asks through this activity, so the answer is passed on to it.
            supportFragmentManager.fragments.filterIsInstance<Fragment>().forEach {
                it.onRequestPermissionsResult(requestCode, arrayOf<String?>(*permissions), grantResults)
            }
        }
    }

    /**
     * Finishes with RESULT_OK and the intent as the result.
     */
    fun result(intent: Intent?) {
        setResult(RESULT_OK, intent)
        finish()
    }

    private val inputMethodManager: InputMethodManager
        get() = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    fun hideKeyBoard() {
        val view = currentFocus ?: window.decorView
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Focuses the view and opens the keyboard for it.
     */
    fun showKeyBoard(view: View) {
        view.requestFocus()
        inputMethodManager.showSoftInput(view, 0)
    }

    /**
     * Closes the keyboard when it shows, and opens it for the focused view otherwise.
     */
    fun shiftKeyBoard() {
        if (showKeyBoard) {
            hideKeyBoard()
        } else {
            val view = currentFocus
            if (view != null) showKeyBoard(view) else @Suppress("DEPRECATION") inputMethodManager.toggleSoftInput(0, 0)
        }
    }

    /**
     * The listener gets (visible window height, keyboard height, keyboard showing) in px whenever
     * the window layout changes them; the keyboard height is 0 while it is hidden.
     */
    fun addLayoutListener(listener: (Int, Int, Boolean) -> Unit) {
        layoutListeners.add(listener)
    }

    fun removeLayoutListener(listener: (Int, Int, Boolean) -> Unit) {
        layoutListeners.remove(listener)
    }

    private fun onWindowLayout() {
        val decorView = window.decorView
        val windowHeight = decorView.rootView.height
        if (windowHeight == 0) return
        val rect = Rect()
        decorView.getWindowVisibleDisplayFrame(rect)
        // The part of the window below the visible frame is taken as keyboard once it passes a
        // quarter of the window; less is a navigation bar.
        val covered = windowHeight - rect.bottom
        val show = covered > windowHeight / 4
        val state = Triple(rect.height(), if (show) covered else 0, show)
        if (state == lastLayout) return
        lastLayout = state
        showKeyBoard = show
        ArrayList(layoutListeners).forEach { it(state.first, state.second, state.third) }
    }

    /**
     * Holds the content. With slideBack on, a drag that starts at the left edge moves the content
     * to the right; let go past a third of the width, or flung, it slides out and the activity
     * finishes, else it slides back.
     */
    private inner class SlideBackLayout(context: Context) : FrameLayout(context) {
        private val edgeSize = 24 * resources.displayMetrics.density
        private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        private val minFlingVelocity = ViewConfiguration.get(context).scaledMinimumFlingVelocity * 4
        private val paint = Paint()
        private var downX = 0f
        private var downY = 0f
        private var tracking = false
        private var dragging = false
        private var velocityTracker: VelocityTracker? = null
        private var animator: ValueAnimator? = null

        init {
            setWillNotDraw(false)
        }

        private val offset: Float get() = contentView?.translationX ?: 0f

        override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
            if (!slideBack || loadingView != null || animator != null) return false
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = ev.x
                    downY = ev.y
                    dragging = false
                    tracking = ev.x <= edgeSize
                }
                MotionEvent.ACTION_MOVE -> if (tracking && startDrag(ev)) return true
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> tracking = false
            }
            return false
        }

        private fun startDrag(ev: MotionEvent): Boolean {
            val dx = ev.x - downX
            if (dx > touchSlop && dx > Math.abs(ev.y - downY)) {
                dragging = true
                downX = ev.x
                velocityTracker = VelocityTracker.obtain()
                parent?.requestDisallowInterceptTouchEvent(true)
                return true
            }
            return false
        }

        override fun onTouchEvent(ev: MotionEvent): Boolean {
            if (!slideBack || animator != null) return super.onTouchEvent(ev)
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    // A press at the edge that no child takes still starts tracking.
                    downX = ev.x
                    downY = ev.y
                    tracking = ev.x <= edgeSize
                    return tracking || super.onTouchEvent(ev)
                }
                MotionEvent.ACTION_MOVE -> {
                    if (!dragging) {
                        if (!tracking || !startDrag(ev)) return super.onTouchEvent(ev)
                    }
                    velocityTracker?.addMovement(ev)
                    slideTo(Math.max(0f, ev.x - downX))
                    return true
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (!dragging) {
                        tracking = false
                        return super.onTouchEvent(ev)
                    }
                    val tracker = velocityTracker
                    tracker?.addMovement(ev)
                    tracker?.computeCurrentVelocity(1000)
                    val velocity = tracker?.xVelocity ?: 0f
                    tracker?.recycle()
                    velocityTracker = null
                    dragging = false
                    tracking = false
                    val close = ev.actionMasked == MotionEvent.ACTION_UP &&
                            (offset > width / 3f || velocity > minFlingVelocity)
                    animateTo(if (close) width.toFloat() else 0f, close)
                    return true
                }
            }
            return super.onTouchEvent(ev)
        }

        private fun slideTo(x: Float) {
            contentView?.translationX = x
            invalidate()
            onSlideBack(x)
        }

        private fun animateTo(target: Float, finish: Boolean) {
            val slide = ValueAnimator.ofFloat(offset, target)
            slide.duration = 200
            slide.addUpdateListener { slideTo(it.animatedValue as Float) }
            slide.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    animator = null
                    if (finish) {
                        finish()
                        overridePendingTransition(0, 0)
                    }
                }
            })
            animator = slide
            slide.start()
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            if (slideBackBackgroundColor != 0) {
                paint.color = slideBackBackgroundColor
                canvas.drawRect(offset, 0f, width.toFloat(), height.toFloat(), paint)
            }
        }
    }

    private companion object {
        const val PERMISSIONS_REQUEST_CODE = 1
        const val LOADING_DELAY = 500L
    }
}
