/*
 * Builds and shows AlertDialogs whose content is an AlertLayout with a title, a caller-supplied
 * view and up to two buttons. Subclasses call the protected create* helpers, which wrap labels and
 * callbacks in Button values and all end up in showDialog. The text helpers first inflate a
 * TextView for the message. One dialog field is shared, so each new show dismisses any dialog
 * still on screen and only the latest is tracked. The constructor registers the instance as a
 * lifecycle observer, so dismiss runs on ON_DESTROY.
 */
package com.peldatec.scanandtranslate.alertutils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.peldatec.scanandtranslate.R

open class AlertUtils(
    protected val context: Context,
    lifecycle: Lifecycle,
) : LifecycleObserver {

    object LifecycleHolder {
        /**
         * Any Context that is not a FragmentActivity makes this cast throw ClassCastException.
         */
        fun getLifecycle(context: Context): Lifecycle {
            return (context as FragmentActivity).lifecycle
        }
    }


    /**
     * Holds the most recently shown dialog, which is the only one dismiss can close.
     */
    private var dialog: AlertDialog? = null

    init {
        // Registering here means dismiss is called automatically at ON_DESTROY, closing a dialog
        // that is still open.
        lifecycle.addObserver(this)
    }

    //  Универсальная функция показа диалоговых окон
    private fun showDialog(
        title: String?,
        view: View,
        positive: Button,
        negative: Button?,
        cancelable: Boolean,
        onCancel: (() -> Unit)?,
    ) {
        // The previous dialog is closed before the field is overwritten; otherwise it would stay
        // visible with no reference left to dismiss it.
        dialog?.also { if (it.isShowing) it.dismiss() }

        // create() builds the dialog without showing it, so its window and view can still be set
        // up before show().
        dialog = AlertDialog.Builder(context).create()

        val parentContainer = dialog?.let { dialog ->
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            AlertLayout(dialog.context)
        }

        parentContainer?.apply {
            this.setTitle(title)
            this.addView(view)
            this.setPositiveButton(positive.text) {
                // While enabledCondition returns false the click does nothing and the dialog stays
                // open; with the default AlwaysEnabled it dismisses first and then runs the
                // action.
                if(positive.enabledCondition()) {
                    dialog?.dismiss()
                    positive.runnable?.invoke()
                }
            }
            // The listener gets a lookup function rather than the TextView itself, so it can fetch
            // the positive button view by id from the container whenever it needs it.
            positive.viewListener?.invoke { this.findViewById<TextView>(R.id.alert_positive) }
            // This is called even when negative is null, so null text is passed on; a click then
            // only dismisses.
            this.setNegativeButton(negative?.text) {
                dialog?.dismiss()
                negative?.runnable?.invoke()
            }
            negative?.viewListener?.invoke { this.findViewById<TextView>(R.id.alert_negative) }
        }

        dialog?.apply {
            this.setView(parentContainer)
            this.setCancelable(cancelable)
            // Fires only when the dialog is cancelled, not after the button clicks, which call
            // dismiss.
            this.setOnCancelListener {
                onCancel?.invoke()
            }
        }
        dialog?.show()
    }

    //  Создание простого Textview
    @SuppressLint("InflateParams")
    private fun createTextView(message: String): TextView {
        // Inflated with no parent; the view gets its final layout parameters only when it is added
        // to the container.
        return (View.inflate(context, R.layout.alert_textview, null) as TextView).apply {
            this.text = message
        }
    }

    /**
     * Once registered as an observer, this closes the dialog when the lifecycle is destroyed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun dismiss() {
        dialog?.dismiss()
    }

    //  Сообщение, заголовок пользовательская вьюха, кнопки ок и отмена
    protected fun createFullAlert(
        title: String? = null,
        view: View,
        positiveButton: String = context.getString(R.string.ok),
        actionPositive: (() -> Unit)? = null,
        negativeButton: String? = context.getString(R.string.cancel),
        actionNegative: (() -> Unit)? = null,
        positiveButtonEnabledCondition: (() -> Boolean)? = null,
        cancelable: Boolean = true,
        onCancel: (() -> Unit)? = null,
        viewListener: ((() -> TextView).() -> Unit)? = null,
    ) {
        val positive = Button(positiveButton, actionPositive)
        // Only the positive Button gets the condition and view listener; a null condition leaves
        // AlwaysEnabled in place.
        positiveButtonEnabledCondition?.let { positive.enabledCondition = it }
        positive.viewListener = viewListener
        val negative = Button(negativeButton, actionNegative)
        showDialog(title, view, positive, negative, cancelable, onCancel)
    }

    //  Сообщение, заголовок простая вьюха, кнопки ок и отмена
    protected fun createFullTextAlert(
        title: String? = null,
        message: String,
        positiveButton: String = context.getString(R.string.ok),
        actionPositive: (() -> Unit)? = null,
        negativeButton: String = context.getString(R.string.cancel),
        actionNegative: (() -> Unit)? = null,
        cancelable: Boolean = true,
        onCancel: (() -> Unit)? = null,
    ) {
        // Note the argument order: createTextAlert takes the message before the title.
        createTextAlert(
            message,
            title,
            Button(positiveButton, actionPositive),
            Button(negativeButton, actionNegative),
            cancelable,
            onCancel
        )
    }

    //  Кнопка ок и вьюха
    protected fun createInfoAlert(
        message: String,
        positiveButton: String = context.getString(R.string.ok),
        actionPositive: (() -> Unit)? = null,
    ) {
        // Passes a null title, giving a message with a single positive button.
        createTitleAlert(message, null, positiveButton, actionPositive)
    }

    //  Текст, заголовок, кнопка ок, кнопка отмена
    protected fun createTextAlert(
        message: String,
        title: String? = null,
        positive: Button? = null,
        negative: Button? = null,
        cancelable: Boolean = true,
        onCancel: (() -> Unit)? = null,
    ) {
        showDialog(
            title,
            createTextView(message),
            positive
                ?: Button(context.getString(R.string.ok), null),
            negative,
            cancelable,
            onCancel
        )
    }

    protected fun createTitleAlert(
        message: String,
        title: String?,
        positiveButton: String = context.getString(R.string.ok),
        actionPositive: (() -> Unit)? = null,
    ) {
        // No negative Button is passed, so only the positive action is offered.
        createTextAlert(message, title, Button(positiveButton, actionPositive))
    }

    data class Button(
        val text: String?,
        val runnable: (() -> Unit)?,
    ) {
        var viewListener: ((() -> TextView).() -> Unit)? = null
        var enabledCondition: () -> Boolean = AlwaysEnabled
        /**
         * Equality uses only text and runnable, ignoring viewListener and enabledCondition;
         * lambdas compare by identity, so two separately created actions make the Buttons unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Button) return false
            if (text != other.text) return false
            if (runnable != other.runnable) return false
            return true
        }

        override fun hashCode(): Int {
            // Kotlin's hashCode on a nullable value returns 0 for null, so a null text or runnable
            // does not throw.
            var result = text.hashCode()
            result = 31 * result + runnable.hashCode()
            return result
        }

        /**
         * A shared singleton default, so every Button accepts clicks unless a condition is
         * assigned.
         */
        object AlwaysEnabled : () -> Boolean {
            override fun invoke() = true
        }
    }

}
