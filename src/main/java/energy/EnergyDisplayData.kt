package energy

/**
 * What an energy label shows: the product's class in its colour, and the scale it lies on.
 */
data class EnergyDisplayData(
    val energyClass: Int,
    val scaleValue: String,
    val scaleFirst: String,
    val scaleSecond: String,
    val scaleImage: String,
    val dataSheetUrl: String,
) {
    val topText: String get() = scaleFirst
    val bottomText: String get() = scaleSecond
    val label: String get() = scaleValue
    val color: Int get() = energyClass
}
