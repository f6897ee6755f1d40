package listener

import android.content.DialogInterface

/** Hands the value of the clicked item of a single-choice list to [onSelect]. */
class ChoiceClickListener<T>(
    private val onSelect: (T) -> Unit,
    private val items: List<Pair<T, String>>
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        onSelect(items[which].first)
    }
}
