package polymorphicjson

import kotlin.reflect.KClass

/**
 * Marks an interface whose JSON objects carry their subtype's name in [property]; objects with
 * another name decode as [defaultType]. PolymorphicTypeAdapterFactory reads it.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class PolymorphicType(
    val defaultType: KClass<*>,
    val property: String,
    val subtypes: Array<Subtype>,
) {
    @Target()
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Subtype(val clazz: KClass<*>, val name: String)
}
