/*
 * Reports the item list repeated 69 times and, from a coroutine, advances a ViewPager2 one page
 * per delay forever, so the caller must cancel the coroutine to stop it.
 */
package ixvelio.app.valvotec.customview

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.delay

abstract class LoopAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    private companion object {
        const val MAX_COUNT = 69
    }

    var items: List<T> = emptyList()

    suspend fun startLoop(viewPager: ViewPager2, delayTimeMs: Long) {
        if (itemCount == 0) return
        // The loop stays inside the repeated items, away from both ends of the pager
        val startIndex = items.size * 2
        val endIndex = items.size * 67

        viewPager.setCurrentItem(startIndex, false)
        delay(delayTimeMs)

        // With 3 items, start is 6 and end is 201; pages 6 to 200 are shown in turn, and then the
        // pager returns to 6.
        while (true) {
            val nextPosition =
                if (viewPager.currentItem >= startIndex && viewPager.currentItem < endIndex - 1) {
                    viewPager.currentItem + 1
                } else {
                    startIndex
                }
            viewPager.setCurrentItem(nextPosition, true)
            delay(delayTimeMs)
        }
    }

    override fun getItemCount(): Int = items.size * MAX_COUNT
}
