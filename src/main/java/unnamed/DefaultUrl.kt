package unnamed

/** Marks the base URL that requests go to unless they switch domain. */
@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.RUNTIME)
annotation class DefaultUrl
