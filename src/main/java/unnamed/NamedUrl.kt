package unnamed

/** Marks a further base URL under its name. */
@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.RUNTIME)
annotation class NamedUrl(val value: String)
