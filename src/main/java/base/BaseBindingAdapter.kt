package base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.bratevex.base.ui.BindingViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * The app's base list adapter: each row's holder keeps the binding made by viewBindingFactory.
 */
abstract class BaseBindingAdapter<T, VB : ViewBinding> : BaseQuickAdapter<T, BindingViewHolder<VB>>(0) {

    /**
     * Always called with attachToParent false, because RecyclerView attaches each row itself.
     */
    abstract val viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> VB

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<VB> =
        BindingViewHolder(viewBindingFactory(LayoutInflater.from(parent.context), parent, false))
}
