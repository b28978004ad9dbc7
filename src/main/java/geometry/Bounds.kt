/*
 * Holds a rectangle as four immutable integer edges and converts it to and from
 * android.graphics.Rect, with equality, hashing and a readable string all based on those edges.
 */
package geometry

import android.graphics.Rect

class Bounds(
    private val left: Int,
    private val top: Int,
    private val right: Int,
    private val bottom: Int,
) {
    /**
     * Copies the four edges, so later changes to the Rect do not affect this object.
     */
    constructor(rect: Rect) : this(rect.left, rect.top, rect.right, rect.bottom)

    fun a(): Rect {
        return Rect(left, top, right, bottom)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Requires exactly the same class, so an instance of a subclass never equals a Bounds.
        if (Bounds::class.java != other?.javaClass) {
            return false
        }
        other as Bounds

        if (left != other.left) {
            return false
        }

        if (top != other.top) {
            return false
        }

        if (right != other.right) {
            return false
        }

        if (bottom != other.bottom) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // Example: edges 1,2,3,4 give ((1*31+2)*31+3)*31+4 = 31810.
        var result: Int = left
        result = 31 * result + top
        result = 31 * result + right
        result = 31 * result + bottom
        return result
    }

    override fun toString(): String {
        return "${Bounds::class.java.simpleName} { [$left,$top,$right,$bottom] }"
    }
}
