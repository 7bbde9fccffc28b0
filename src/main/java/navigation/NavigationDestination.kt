package navigation

/** Where a profile screen hands the user on when its flow is done. */
enum class NavigationDestination {
    /** A changed password: back to the account settings. */
    PasswordChanged,

    /** Back from the screen on top (the shipping addresses' delete sheet). */
    Back,
}
