package delegates

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raldarel.android.senukai.R
import invoice.InvoiceDownload

/** A paid order's invoice: open it or share it. */
class InvoiceDelegate(private val onOpen: (InvoiceDownload) -> Unit, private val onShare: (InvoiceDownload) -> Unit) :
    adapters.DelegateAdapter<InvoiceDownload, RecyclerView.ViewHolder>(InvoiceDownload::class.java) {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(
        LinearLayout(parent.context).apply {
            addView(TextView(context).apply { setText(R.string.success_invoice_open) })
            addView(TextView(context).apply { setText(R.string.success_invoice_share); setPadding(32, 0, 0, 0) })
        },
    ) {}

    override fun onBindViewHolder(item: InvoiceDownload, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) {
        val row = viewHolder.itemView as LinearLayout
        row.getChildAt(0).setOnClickListener { onOpen(item) }
        row.getChildAt(1).setOnClickListener { onShare(item) }
    }
}
