package model

/** Marks a class that is read from or written to the backend's JSON. */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class ApiModel
