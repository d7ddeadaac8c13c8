/*
 * Iterates a ShortArray front to back, with index as the cursor that hasNext reads and nextShort
 * advances.
 */
package unnamed

import java.util.NoSuchElementException

import kotlin.collections.ShortIterator

/**
 * An iterator over an array of shorts.
 */
class ShortArrayIterator(@JvmField val array: ShortArray) : ShortIterator() {
    @JvmField
    var index = 0
    override fun hasNext(): Boolean = index < array.size

    override fun nextShort(): Short {
        return try {
            array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the increment, so a failed call leaves index unchanged.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
