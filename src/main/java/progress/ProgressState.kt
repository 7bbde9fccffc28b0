package progress

/** A screen's busy look: Progress while it hands over to the next one. */
enum class ProgressState {
    Progress,
}
