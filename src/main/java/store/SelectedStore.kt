package store

import java.time.LocalDate

/** A choice the user made on a profile screen: the birth date picked on the user data screen. */
data class SelectedStore(val birthDate: LocalDate?)
