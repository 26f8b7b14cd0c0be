// Stand-in for epoxy-paging3's PagingDataEpoxyController (not served): an EpoxyController that
// builds one model per item of the submitted PagingData, through paging-runtime's AsyncPagingDataDiffer.
package com.airbnb.epoxy.paging3

import android.annotation.SuppressLint
import android.os.Handler
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import kotlinx.coroutines.Dispatchers

abstract class PagingDataEpoxyController<T : Any>(
    modelBuildingHandler: Handler = defaultModelBuildingHandler,
    diffingHandler: Handler = defaultDiffingHandler,
    itemDiffCallback: DiffUtil.ItemCallback<T> = @Suppress("UNCHECKED_CAST") (DEFAULT_ITEM_DIFF_CALLBACK as DiffUtil.ItemCallback<T>)
) : EpoxyController(modelBuildingHandler, diffingHandler) {

    /**
     * Both handlers go only to EpoxyController; this differ runs on Dispatchers.Main and Default,
     * where the library's runs on the model-building handler.
     */
    private val differ = AsyncPagingDataDiffer(
        itemDiffCallback,
        object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) = requestModelBuild()
            override fun onRemoved(position: Int, count: Int) = requestModelBuild()
            override fun onMoved(fromPosition: Int, toPosition: Int) = requestModelBuild()
            override fun onChanged(position: Int, count: Int, payload: Any?) = requestModelBuild()
        },
        Dispatchers.Main,
        Dispatchers.Default
    )

    /**
     * Every build calls buildItemModel for every item; the library's controller caches models and
     * rebuilds only changed items.
     */
    final override fun buildModels() {
        // peek does not trigger a page load; loads are triggered as models are bound
        addModels((0 until differ.itemCount).map { buildItemModel(it, differ.peek(it)) })
    }

    open fun addModels(models: List<EpoxyModel<*>>) {
        super.add(models)
    }

    abstract fun buildItemModel(currentPosition: Int, item: T?): EpoxyModel<*>

    override fun onModelBound(
        holder: EpoxyViewHolder,
        boundModel: EpoxyModel<*>,
        position: Int,
        previouslyBoundModel: EpoxyModel<*>?
    ) {
        if (differ.itemCount > 0) differ.getItem(position.coerceIn(0, differ.itemCount - 1))
    }

    open suspend fun submitData(pagingData: PagingData<T>) {
        differ.submitData(pagingData)
    }

    fun addLoadStateListener(listener: (CombinedLoadStates) -> Unit) {
        differ.addLoadStateListener(listener)
    }

    companion object {
        private val DEFAULT_ITEM_DIFF_CALLBACK = object : DiffUtil.ItemCallback<Any>() {
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
        }
    }
}
