package navigation

/** How a screen leaves: None without a transition. */
enum class AnimationType {
    None,
}
