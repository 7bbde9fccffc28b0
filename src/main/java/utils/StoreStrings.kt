package utils

/** The city's id on the store list, from its name (a store carries its city by name). */
fun String.toLongId(): Long = lowercase().hashCode().toLong()

fun String.containsIgnoreCase(other: String): Boolean = contains(other, ignoreCase = true)
