package dashboarditems

/** One entry of the Profile tab's menu: a page of the profile, chosen by its identifier. */
data class DashboardMenuItemModel(
    val id: Long,
    val identifier: String,
    val title: String,
    /** The page's links (the information page's sections). */
    val items: List<String>,
)
