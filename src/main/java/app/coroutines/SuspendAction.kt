package app.coroutines

/**
 * Called as action() from a coroutine; completes when runTask returns.
 */
class SuspendAction constructor(
    private val host: AsyncHost,
    private val variant: Int
) {
    // Every variant runs the same work on the host.
    suspend operator fun invoke() {
        when (variant) {
            0 -> AsyncHost.runTask(host)
            else -> AsyncHost.runTask(host)
        }
    }
}
