/*
 * A LinearLayout inflates its own field and buttons and forwards their events to one optional
 * SearchViewClickListener. Each handler reads the listener when its event fires, so a listener set
 * or replaced after construction receives later events. While none is set, events are dropped.
 */
package searchview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import com.raldarel.android.senukai.R

/** The search field of the home and search screens, with its clear, voice, camera and barcode buttons. */
class SenukaiSearchView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private var listener: SearchViewClickListener? = null

    private val input: EditText

    init {
        LayoutInflater.from(context).inflate(R.layout.view_senukai_search, this)
        input = findViewById(R.id.searchInput)
        input.doAfterTextChanged { listener?.onQueryChange(it?.toString().orEmpty()) }
        // Only the search action is submitted and consumed by returning true; other editor actions
        // return false and keep their default handling.
        input.setOnEditorActionListener { _, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_SEARCH).also { if (it) listener?.onQuerySubmit(input.text.toString()) }
        }
        input.setOnClickListener { listener?.onSearchClick() }
        findViewById<TextView>(R.id.searchClear).setOnClickListener {
            // Clearing a non-empty field fires doAfterTextChanged, so the listener gets an empty
            // onQueryChange before onClearClick.
            input.text.clear()
            listener?.onClearClick()
        }
        findViewById<TextView>(R.id.searchVoice).setOnClickListener { listener?.onVoiceClick() }
        findViewById<TextView>(R.id.searchCamera).setOnClickListener { listener?.onCameraClick() }
        findViewById<TextView>(R.id.searchBarcode).setOnClickListener { listener?.onBarcodeClick() }
    }

    fun setSearchViewClickListener(listener: SearchViewClickListener) {
        this.listener = listener
    }

    var searchViewClickListener: SearchViewClickListener?
        get() = listener
        /**
         * The JvmName gives this setter a Java name of its own. Otherwise it would have the same
         * JVM signature as setSearchViewClickListener above and the two would clash.
         */
        @JvmName("searchViewClickListener") set(value) {
            listener = value
        }

    fun setText(text: String?) {
        input.setText(text)
    }
}
