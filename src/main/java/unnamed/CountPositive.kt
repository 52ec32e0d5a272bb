/*
 * Reports whether a count is above zero; zero and negative counts give false.
 */
package unnamed

internal suspend fun countPositive(count: Int): Boolean {
    return count > 0
}
