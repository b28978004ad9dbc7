/*
 * Toggles a full-screen dialog with a transparent background that is bound to a translate view
 * model. Each call to show either opens the dialog with a newly inflated binding or, if it is
 * already showing, dismisses it. The same Dialog instance is reused, so its content view and
 * listeners are replaced on every open.
 */
package com.peldatec.scanandtranslate.alertutils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT

import app.translate.TranslateViewModel2
import app.databinding.AlertTranslateFullscreenBinding

import javax.inject.Inject

class TranslateFullscreenDialog @Inject constructor(private val context: Context) {

    private val dialog = Dialog(context)

    fun show(viewModel: TranslateViewModel2) {
        if (!dialog.isShowing) {
            // A new binding is inflated on each open, so the view model is bound to fresh views.
            val binding = AlertTranslateFullscreenBinding.inflate(LayoutInflater.from(context))
            binding.setViewModel(viewModel)
            dialog.setContentView(binding.root)
            dialog.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Tapping anywhere on the root layout closes the dialog.
            binding.rootLayout.setOnClickListener { dialog.dismiss() }
            // Set again on each show, so it clears focus on this show's inputEditText.
            dialog.setOnDismissListener {
                binding.inputEditText.clearFocus()
            }
            dialog.show()
        } else {
            dialog.dismiss()
        }
    }
}
