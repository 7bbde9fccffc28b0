package tags

/** The tags of a product card: a seasonal badge and the tags in order. */
data class TagsItem(val seasonalTagUrl: String?, val tags: List<TagItem>)

/** One chip: its text, icon, background ([color], hex) and text colour resource. */
data class TagItem(val text: String?, val icon: TagIcon, val color: String?, val textColor: Int?)

sealed class TagIcon

data class UrlTagIcon(val url: String) : TagIcon()

data class TintedTagIcon(val url: String) : TagIcon()

data class ResourceTagIcon(val resId: Int) : TagIcon()
