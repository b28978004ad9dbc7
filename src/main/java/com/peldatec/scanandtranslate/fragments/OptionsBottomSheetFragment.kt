/*
 * Bottom sheet offering two choices, suggestion or bug. Tapping either row reports the matching
 * Types value to mListener and then closes the sheet. The host sets mListener after creating the
 * fragment through newInstance. onDetach clears the listener, and a fragment recreated by the
 * system starts with no listener, so its taps only dismiss until the host sets one again.
 */
package com.peldatec.scanandtranslate.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import com.peldatec.scanandtranslate.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class OptionsBottomSheetFragment : BottomSheetDialogFragment() {

    enum class Types {
        SUGGESTION,
        BUG
    }

    /**
     * Holds the host's callback for the chosen option. It is invoked with ?. so a tap while the
     * listener is unset just closes the sheet.
     */
    var mListener: ((Types) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.settings_suggestion_bottom_sheet, container, false)
    }

    /**
     * Dropping the listener here stops the fragment from holding the host's callback after
     * detaching.
     */
    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.view!!.findViewById<AppCompatTextView>(R.id.bottom_sheet_support).setOnClickListener {
            mListener?.invoke(Types.SUGGESTION)
            // Allows the dismiss even after the host's state has been saved, instead of throwing.
            this.dismissAllowingStateLoss()
        }

        this.view!!.findViewById<AppCompatTextView>(R.id.bottom_sheet_bug).setOnClickListener {
            mListener?.invoke(Types.BUG)
            this.dismissAllowingStateLoss()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle): OptionsBottomSheetFragment {
            return OptionsBottomSheetFragment().apply {
                arguments = bundle
            }
        }
    }
}
