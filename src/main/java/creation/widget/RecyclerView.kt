/*
 * Extends the support RecyclerView so header views, footer views and an optional load-more row sit
 * around a caller's adapter. The caller's adapter is kept as innerAdapter, and the view itself is
 * handed WrapAdapter. WrapAdapter lays rows out as: load-more row if reversed, then headers, then
 * inner items, then footers, then load-more row if not reversed. An observer on the inner adapter
 * shifts each change notice by headerSize. Scrolling and data refreshes call loadMore, which sets
 * a loading flag; only loadMoreComplete with success clears it.
 */
package creation.widget

import android.content.Context
import android.support.v4.util.SparseArrayCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.StaggeredGridLayoutManager
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/**
 * 功能：可以添加多个头部，尾部，以及加载更多的功能
 */
class RecyclerView : android.support.v7.widget.RecyclerView {

    //是否需要加载更多
    @set:JvmName("hasLoadMore")
    var hasLoadMore = false

    //实际数据适配器
    @get:JvmName("innerAdapter")
    var innerAdapter: Adapter<ViewHolder>? = null

    //实际数据改变
    private val dataObserver = object : AdapterDataObserver() {
        // Besides a full refresh, the threshold check is run again after 100 ms, so a refill that
        // leaves the load-more row still in view can start another load without any scroll.
        override fun onChanged() {
            wrapAdapter.notifyDataSetChanged()
            postDelayed({ loadMore() }, 100)
        }

        // Inner positions become wrapper positions by adding headerSize. Example: two headers plus
        // a top load-more row give headerSize 3, so inner item 0 is wrapper row 3.
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            wrapAdapter.notifyItemRangeRemoved(positionStart + headerSize, itemCount)
        }

        // Forwarded as one single-item move with both ends offset; itemCount is not passed on.
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            wrapAdapter.notifyItemMoved(fromPosition + headerSize, toPosition + headerSize)
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            wrapAdapter.notifyItemRangeInserted(positionStart + headerSize, itemCount)
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            wrapAdapter.notifyItemRangeChanged(positionStart + headerSize, itemCount)
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            wrapAdapter.notifyItemRangeChanged(positionStart + headerSize, itemCount, payload)
        }
    }

    //加头部，尾部，实际上是通过多种条目类型实现
    val wrapAdapter = WrapAdapter()

    //头部视图集合
    val headerViews = SparseArrayCompat<View>()

    //尾部视图集合
    val footerViews = SparseArrayCompat<View>()

    //加载更多的类型
    private val loadMoreViewType = 1000
    //加载更多视图
    var loadMoreView: View? = null
    //加载更多是否位于顶部
    var loadMoreReverse = false
    //加载更多接口
    var loadMore: RecyclerViewLoadMore? = null
    @set:JvmName("loadMoreListener")
    var loadMoreListener: ((view: RecyclerView) -> Unit)? = null

    fun setHasLoadMore(hasLoadMore: Boolean) {
        this.hasLoadMore = hasLoadMore
    }

    fun getInnerAdapter(): Adapter<ViewHolder>? = innerAdapter

    fun setLoadMoreListener(loadMoreListener: (view: RecyclerView) -> Unit) {
        this.loadMoreListener = loadMoreListener
    }


    //头部数量，顶部加载更多也计入头部
    private val headerSize: Int
        get() = (if (loadMoreView != null && hasLoadMore && loadMoreReverse) 1 else 0) + headerViews.size()
    //实际数据的长度
    private val innerItemCount: Int
        get() = innerAdapter?.itemCount ?: 0

    //是否正在加载中
    private var loading = false

    //执行加载更多
    fun loadMore() {
        // All four must hold, so loads neither overlap nor run without a row to show or a listener
        // to call.
        if (!loading &&// 必须非正在加载更多
                hasLoadMore &&// 需要加载更多
                loadMoreView != null &&// 加载更多试图不为空
                loadMoreListener != null// 加载更多监听不为空
        ) {
            // 顶部或底部
            if (loadMoreReverse) {
                // Top mode fires once the scroll offset is within one load-more row height of the
                // top. Example: a 120 px row and an offset of 80 start a load.
                if (computeVerticalScrollOffset() <= loadMoreView!!.height) {
                    // An empty list never starts a load, because WrapAdapter shows no load-more
                    // row then.
                    if ((innerAdapter?.itemCount ?: 0) > 0) {
                        // 设置状态：正在加载
                        loading = true
                        // 加载更多
                        loadMore?.onLoad(this)
                        loadMoreListener?.invoke(this)
                    }
                }
            } else {
                // Bottom mode fires when the unseen tail is no taller than the load-more row.
                // Example: offset 400, extent 1500, row 120 gives 2020, which is at least a range
                // of 2000, so it fires.
                if (computeVerticalScrollOffset() + computeVerticalScrollExtent() + loadMoreView!!.height >= computeVerticalScrollRange()) {
                    if ((innerAdapter?.itemCount ?: 0) > 0) {
                        // 设置状态：正在加载
                        loading = true
                        // 加载更多
                        loadMore?.onLoad(this)
                        loadMoreListener?.invoke(this)
                    }
                }
            }
        }
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Item animations are turned off, and every scroll event re-checks the load-more threshold.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        setHasFixedSize(true)
        itemAnimator = null
        addOnScrollListener(object : android.support.v7.widget.RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: android.support.v7.widget.RecyclerView, dx: Int, dy: Int) {
                loadMore()
            }
        })
    }

    /**
     * The old inner adapter is unregistered before the new one is stored, so the old one's changes
     * stop reaching the wrapper. Super always gets wrapAdapter, even when adapter is null.
     */
    override fun setAdapter(adapter: Adapter<*>?) {
        innerAdapter?.unregisterAdapterDataObserver(dataObserver)
        innerAdapter = adapter as Adapter<ViewHolder>?
        innerAdapter?.registerAdapterDataObserver(dataObserver)
        super.setAdapter(wrapAdapter)
    }

    /**
     * These helpers do nothing until an inner adapter is set. They take inner positions and add
     * headerSize.
     */
    fun notifyDataSetChanged() {
        innerAdapter ?: return
        wrapAdapter.notifyDataSetChanged()
    }

    fun notifyItemRemoved(position: Int) {
        innerAdapter ?: return
        wrapAdapter.notifyItemRemoved(position + headerSize)
    }

    fun notifyItemInserted(position: Int) {
        innerAdapter ?: return
        wrapAdapter.notifyItemInserted(position + headerSize)
    }

    /**
     * Treats everything from the last visible row onward as newly inserted. Example: 30 inner
     * items and a last visible position of 20 notify 11 rows from 20. Layout managers other than
     * grid or linear give 0 and send nothing.
     */
    fun notifyItemLastInserted() {
        innerAdapter ?: return
        // 已显示范围
        if (childCount > 0) {
            layoutManager?.also { lm ->
                var firstPosition = 0
                // GridLayoutManager extends LinearLayoutManager, so its branch must come first to
                // be reached. Both branches run the same code.
                val itemCount = when (lm) {
                    is GridLayoutManager -> run {
                        firstPosition = lm.findLastVisibleItemPosition()
                        innerItemCount - firstPosition + 1
                    }
                    is LinearLayoutManager -> run {
                        firstPosition = lm.findLastVisibleItemPosition()
                        innerItemCount - firstPosition + 1
                    }
                    else -> 0
                }
                if (itemCount > 0) {
                    wrapAdapter.notifyItemRangeInserted(firstPosition, itemCount)
                }
            }
        }
    }

    /**
     * With the default -1 every visible row is refreshed. Otherwise only the given inner item is
     * refreshed, and only if it is on screen.
     */
    fun notifyItemVisibleChanged(position: Int = -1) {
        innerAdapter ?: return
        // 已显示范围
        if (childCount > 0) {
            layoutManager?.also { lm ->
                var firstPosition = 0
                val itemCount = when (lm) {
                    is GridLayoutManager -> run {
                        firstPosition = lm.findFirstVisibleItemPosition()
                        lm.findLastVisibleItemPosition() - firstPosition + 1
                    }
                    is LinearLayoutManager -> run {
                        firstPosition = lm.findFirstVisibleItemPosition()
                        lm.findLastVisibleItemPosition() - firstPosition + 1
                    }
                    else -> 0
                }
                if (itemCount > 0) {
                    if (position >= 0) {
                        val p = position + headerSize
                        // Example: visible rows 5 to 9 give itemCount 5. Inner position 3 with
                        // headerSize 2 gives p = 5, which lies in [5, 10), so it is refreshed.
                        if (p >= firstPosition && p < firstPosition + itemCount) {
                            wrapAdapter.notifyItemChanged(p)
                        }
                    } else {
                        wrapAdapter.notifyItemRangeChanged(firstPosition, itemCount)
                    }
                }
            }
        }
    }

    /**
     * 添加头部
     */
    fun addHeaderView(view: View) {
        // A View can have only one parent, so it is detached before it is reused as a row.
        val parent = view.parent
        if (parent is ViewGroup) {
            parent.removeView(view)
        }
        // The key starts at -10000000 and is one above the last key, so header view types are negative, never
        // clash with the load-more type 1000, and grow with each add. Since SparseArrayCompat
        // keeps keys sorted, keyAt(i) follows insertion order.
        headerViews.put(if (headerViews.size() > 0) headerViews.keyAt(headerViews.size() - 1) + 1 else -10000000, view)
        // 刷新通知
        wrapAdapter.notifyItemInserted(headerSize - 1)
    }

    /**
     * 删除头部
     */
    fun removeHeaderView(view: View) {
        // This local counts only the top load-more row, so header index i maps to wrapper row
        // offset + i.
        val headerSize = if (loadMoreView != null && hasLoadMore && loadMoreReverse) 1 else 0
        for (i in 0 until headerViews.size()) {
            val key = headerViews.keyAt(i)
            val headerView = headerViews.get(key)
            if (headerView == view) {
                headerViews.remove(key)
                // 刷新通知
                wrapAdapter.notifyItemRemoved(headerSize + i)
                // Only the first matching entry is removed. Breaking here also avoids indexing
                // past the shrunken array.
                break
            }
        }
    }

    /**
     * 添加尾部
     */
    fun addFooterView(view: View) {
        val parent = view.parent
        if (parent is ViewGroup) {
            parent.removeView(view)
        }
        // Footer keys start at -20000000 and grow by one per add. They stay negative and below the
        // header keys, so onCreateViewHolder can tell the three row kinds apart by key.
        footerViews.put(if (footerViews.size() > 0) footerViews.keyAt(footerViews.size() - 1) + 1 else -20000000, view)
        // 刷新通知
        wrapAdapter.notifyItemInserted(headerSize + innerItemCount + footerViews.size() - 1)
    }

    /**
     * 删除尾部
     */
    fun removeFooterView(view: View) {
        // Footer index i maps to wrapper row headerSize + innerItemCount + i.
        for (i in 0 until footerViews.size()) {
            val key = footerViews.keyAt(i)
            val footerView = footerViews.get(key)
            if (footerView == view) {
                footerViews.remove(key)
                // 刷新通知
                wrapAdapter.notifyItemRemoved(headerSize + innerItemCount + i)
                break
            }
        }
    }

    /**
     * 加载更多视图
     */
    fun addLoadMore(recyclerViewLoadMore: RecyclerViewLoadMore) {
        this.loadMore = recyclerViewLoadMore
        // The implementation must itself be a View. Otherwise this cast throws ClassCastException.
        this.loadMoreView = recyclerViewLoadMore as View
    }

    /**
     * 设置加载更多完成
     */
    fun loadMoreComplete(success: Boolean, hasMore: Boolean) {
        // A failed load leaves loading true, so loadMore will not fire again until a later call
        // reports success.
        if (success) {
            // 移除状态：正在加载
            loading = false
        }
        // 计算加载更多位置
        val position = if (loadMoreReverse) 0 else wrapAdapter.itemCount - 1
        // 该位置是否为加载更多
        val itemLoadMore = loadMoreViewType == wrapAdapter.getItemViewType(position)
        // 上一次是更多
        if (itemLoadMore) {
            // 无数据
            if (!hasMore) {
                // Position is 0 in top mode, otherwise the last wrapper row. The row is removed
                // only if it is there and no more data is expected. It is inserted only if it is
                // absent and more is expected.
                wrapAdapter.notifyItemRemoved(position)
            }
        } else {
            // 有数据
            if (hasMore) {
                // hasLoadMore is set only after this notice, and RecyclerView reads the new item
                // count on its next layout pass.
                wrapAdapter.notifyItemInserted(if (loadMoreReverse) position else position + 1)
            }
        }
        // 保存是否还有更多数据
        this.hasLoadMore = hasMore
        // 完成回调
        loadMore?.onComplete(this, success)
    }

    /**
     * 加载更多接口
     */
    interface RecyclerViewLoadMore {
        /**
         * Called at the end of every loadMoreComplete with the success flag, after the row has
         * been added or removed.
         */
        fun onComplete(recyclerView: RecyclerView, success: Boolean)

        /**
         * Called each time loadMore starts a load, just before loadMoreListener.
         */
        fun onLoad(recyclerView: RecyclerView)
    }

    /**
     * 封装的适配器
     */
    inner class WrapAdapter : Adapter<ViewHolder>() {

        /**
         * 创建视图
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // 加载更多功能
            if (viewType == loadMoreViewType) {
                // The load-more type is checked first. The same loadMoreView backs every holder of
                // this type.
                return object : ViewHolder(loadMoreView!!) {
                    init {
                        // Each header, footer and load-more view gets full width and wrap-content
                        // height, replacing any layout params it had.
                        itemView.layoutParams = android.support.v7.widget.RecyclerView.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    }
                }
            }
            // 头部信息
            val header = headerViews.get(viewType)
            // Header and footer view types are their SparseArrayCompat keys, so a lookup by
            // viewType finds the view directly.
            if (header != null) {
                return object : ViewHolder(header) {
                    init {
                        itemView.layoutParams = android.support.v7.widget.RecyclerView.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    }
                }
            }
            // 尾部信息
            val footer = footerViews.get(viewType)
            if (footer != null) {
                return object : ViewHolder(footer) {
                    init {
                        itemView.layoutParams = android.support.v7.widget.RecyclerView.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    }
                }
            }
            // Any other type belongs to the inner adapter, which then must be set.
            return innerAdapter!!.onCreateViewHolder(parent, viewType)
        }

        /**
         * 绑定视图
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // 内容判断
            if (!isContent(position)) {
                // Header, footer and load-more rows are fixed views with nothing to bind. Content
                // rows get the inner position.
                return
            }
            innerAdapter?.onBindViewHolder(holder, position - headerSize)
        }

        /**
         * 数据的个数
         */
        override fun getItemCount(): Int {
            val itemCount = innerItemCount + headerViews.size() + footerViews.size()
            // The load-more row is added only when some other row exists. Example: 10 items and 1
            // header give 12 with load more, while an empty list with no headers or footers gives
            // 0.
            return if (itemCount > 0) itemCount + (if (loadMoreView != null && hasLoadMore) 1 else 0) else itemCount
        }

        /**
         * 条目类型
         */
        override fun getItemViewType(position: Int): Int {
            // 加载更多
            if (loadMoreView != null && hasLoadMore && position == (if (loadMoreReverse) 0 else itemCount - 1)) {
                return loadMoreViewType
            }
            // 头部类型
            if (position < headerSize) {
                // In top mode, wrapper row 0 is the load-more row, so header indexes start one row
                // later.
                return headerViews.keyAt(position - (if (loadMoreView != null && hasLoadMore && loadMoreReverse) 1 else 0))
            }
            // 尾部类型
            if (position >= headerSize + innerItemCount) {
                // The footer index is the row's offset past all headers and inner items.
                return footerViews.keyAt(position - innerItemCount - headerSize)
            }
            // -1 is returned when there is no inner adapter.
            return innerAdapter?.getItemViewType(position - headerSize) ?: -1
        }


        /**
         * 验证当前位置是否为头部，内容或尾部
         *
         * @param position 位置
         * @return 返回验证结果, true：内容， false：加载更多、头部或尾部
         */
        fun isContent(position: Int): Boolean {
            // 更多
            if (loadMoreView != null && hasLoadMore && position == (if (loadMoreReverse) 0 else itemCount - 1)) {
                // The load-more row sits at 0 or at the last row, as getItemViewType expects.
                return false
            }
            // 头部
            if (position < headerSize) {
                return false
            }
            // 尾部
            return position < headerSize + innerItemCount
        }

        /**
         * 附加到界面
         */
        override fun onAttachedToRecyclerView(recyclerView: android.support.v7.widget.RecyclerView) {
            // The span lookup is set only if a GridLayoutManager is already in place when the
            // adapter attaches. Non-content rows then take all spans: with spanCount 3 a header is
            // 3 wide and an item is 1.
            innerAdapter?.onAttachedToRecyclerView(recyclerView)
            // 网格布局，非内容条目占满一行
            val lm = layoutManager
            if (lm is GridLayoutManager) {
                lm.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return if (isContent(position)) 1 else lm.spanCount
                    }
                }
            }
        }

        /**
         * 将要布置
         */
        override fun onViewAttachedToWindow(holder: ViewHolder) {
            innerAdapter?.onViewAttachedToWindow(holder)
            //如果占满一行
            val itemView = holder.itemView
            val lp = itemView.layoutParams
            // For StaggeredGridLayoutManager, the same full-width rule is applied per holder
            // through its LayoutParams.
            if (!isContent(holder.layoutPosition)) {
                if (lp != null && lp is StaggeredGridLayoutManager.LayoutParams) {
                    lp.isFullSpan = true
                }
            }
        }

        /**
         * 已经回收
         */
        override fun onViewRecycled(holder: ViewHolder) {
            innerAdapter?.onViewRecycled(holder)
            val itemView = holder.itemView
            val parent = itemView.parent
            // A header, footer or load-more view is reused by any new holder of its type, so a
            // recycled holder's view is detached to leave it free for that holder.
            if (parent != null) {
                (parent as ViewGroup).removeView(holder.itemView)
            }
        }
    }
}
