package app.result

/**
 * A failure standing where a value was expected.
 */
class ErrorResult(@JvmField val exception: Throwable)
