/*
 * Account settings rows. Both delegates inflate item_account_setting through settingRow and report
 * a MainAccountSettingType on tap. SettingsNavigationDelegate shows the type's title and a
 * subtitle taken from the item or the type. SettingsToggleDelegate shows the logout item's type
 * with no subtitle.
 */
package delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.raldarel.android.profile.presentation.models.settings.MainAccountSettingType
import com.raldarel.android.senukai.R
import settingitems.LogoutItem
import settingitems.SettingItem

/** An account settings row: its title, and its subtitle (the user's shop for MY_SHOP); a tap opens it. */
internal class SettingsNavigationDelegate(private val onClick: (MainAccountSettingType) -> Unit) :
    adapters.DelegateAdapter<SettingItem, RecyclerView.ViewHolder>(SettingItem::class.java) {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = settingRow(parent)

    override fun onBindViewHolder(item: SettingItem, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) {
        val type = item.settingType
        // The title always comes from the type's string resource, never from the item.
        viewHolder.itemView.findViewById<TextView>(R.id.settingTitleTv).setText(type.titleId)
        viewHolder.itemView.findViewById<TextView>(R.id.settingSubtitleTv).apply {
            // The item's own title wins. If it is empty, the type's subtitleId is used unless it
            // is 0, which stands for no subtitle. For example, title "" with subtitleId 0 gives
            // "", and the next line then hides the view.
            text = item.title.ifEmpty { if (type.subtitleId != 0) context.getString(type.subtitleId) else "" }
            isVisible = text.isNotEmpty()
        }
        // The tap reports the type, not the item.
        viewHolder.itemView.setOnClickListener { onClick(type) }
    }
}

/** The log out row; a tap logs out. */
internal class SettingsToggleDelegate(private val onClick: (MainAccountSettingType) -> Unit) :
    adapters.DelegateAdapter<LogoutItem, RecyclerView.ViewHolder>(LogoutItem::class.java) {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = settingRow(parent)

    override fun onBindViewHolder(item: LogoutItem, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) {
        viewHolder.itemView.findViewById<TextView>(R.id.settingTitleTv).setText(item.value.titleId)
        // The logout row never shows a subtitle, and it is hidden again on each bind.
        viewHolder.itemView.findViewById<TextView>(R.id.settingSubtitleTv).isVisible = false
        viewHolder.itemView.setOnClickListener { onClick(item.value) }
    }
}

/**
 * Shared by both delegates so their rows look alike. attachToRoot is false because RecyclerView
 * adds the view itself.
 */
private fun settingRow(parent: ViewGroup) = object : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.item_account_setting, parent, false),
) {}
