/*
 * Always returns Size2.DEFAULT; any two instances are equal and share DEFAULT's hash code.
 */
package app.screen

class DefaultSizeProvider : SizeProvider {
    override suspend fun fetchSize() = Size2.DEFAULT

    override fun equals(other: Any?) =
        this === other || (other is DefaultSizeProvider && Size2.DEFAULT == Size2.DEFAULT)

    override fun hashCode() = Size2.DEFAULT.hashCode()
}
