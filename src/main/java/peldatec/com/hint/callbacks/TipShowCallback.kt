/*
 * Open base callback for tip events; only onDismiss is overridable, and both methods are empty.
 */
package peldatec.com.hint.callbacks

open class TipShowCallback {

    open fun onDismiss(id: String) {

    }

    fun onShow(id: String) {

    }
}
