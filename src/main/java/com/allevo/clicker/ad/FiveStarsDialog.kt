/*
 * Shows a five-star rating dialog and records the result through Utils.setOpenStar. The star
 * listeners set a shared starNumber and repaint the row. The OK listener reads that number to
 * choose between a prompt, a market jump and a thank-you, while cancel records 0. Construct it,
 * then call show.
 */
package com.allevo.clicker.ad

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.allevo.clicker.R
import com.umeng.analytics.MobclickAgent

class FiveStarsDialog(context: Context) {

    /**
     * Built once in init; show and dismiss act on the same instance.
     */
    private var dialog: AlertDialog

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_five_star, null, false)
        val cancel: TextView = view.findViewById(R.id.cancel)
        // Closing without rating stores 0 and logs the close event.
        cancel.setOnClickListener {
            Utils.setOpenStar(context, 0)
            dismiss()
            MobclickAgent.onEvent(context, "star_dialog_close")
        }
        // Shared by the star and OK listeners; 0 means no star has been chosen yet.
        var starNumber = 0
        val ok: TextView = view.findViewById(R.id.ok)
        ok.setOnClickListener {

            // With no star picked, the dialog stays open and only asks for a selection.
            if (starNumber == 0) {
                Toast.makeText(context, context.resources.getString(R.string.selected_star), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            } else if (starNumber >= 5) {
                Utils.jumpToMarket(context)
                MobclickAgent.onEvent(context, "jump_to_market")
            } else {
                MobclickAgent.onEvent(context, "star_dialog_submit")
                Toast.makeText(context, context.resources.getString(R.string.thank_feedback), Toast.LENGTH_SHORT).show()
            }
            // Stored for every chosen rating from 1 to 5, before closing.
            Utils.setOpenStar(context, starNumber)
            dismiss()
        }

        val star1: ImageView = view.findViewById(R.id.star1)
        val star2: ImageView = view.findViewById(R.id.star2)
        val star3: ImageView = view.findViewById(R.id.star3)
        val star4: ImageView = view.findViewById(R.id.star4)
        val star5: ImageView = view.findViewById(R.id.star5)
        // Star n highlights stars 1 to n and clears the rest, e.g. star3 gives three selected and
        // two unselected icons.
        star1.setOnClickListener {
            starNumber = 1
            star1.setImageResource(R.drawable.star_selected_icon_24dp)
            star2.setImageResource(R.drawable.star_unselected_icon_24dp)
            star3.setImageResource(R.drawable.star_unselected_icon_24dp)
            star4.setImageResource(R.drawable.star_unselected_icon_24dp)
            star5.setImageResource(R.drawable.star_unselected_icon_24dp)
        }
        star2.setOnClickListener {
            starNumber = 2
            star1.setImageResource(R.drawable.star_selected_icon_24dp)
            star2.setImageResource(R.drawable.star_selected_icon_24dp)
            star3.setImageResource(R.drawable.star_unselected_icon_24dp)
            star4.setImageResource(R.drawable.star_unselected_icon_24dp)
            star5.setImageResource(R.drawable.star_unselected_icon_24dp)
        }
        star3.setOnClickListener {
            starNumber = 3
            star1.setImageResource(R.drawable.star_selected_icon_24dp)
            star2.setImageResource(R.drawable.star_selected_icon_24dp)
            star3.setImageResource(R.drawable.star_selected_icon_24dp)
            star4.setImageResource(R.drawable.star_unselected_icon_24dp)
            star5.setImageResource(R.drawable.star_unselected_icon_24dp)
        }
        star4.setOnClickListener {
            starNumber = 4
            star1.setImageResource(R.drawable.star_selected_icon_24dp)
            star2.setImageResource(R.drawable.star_selected_icon_24dp)
            star3.setImageResource(R.drawable.star_selected_icon_24dp)
            star4.setImageResource(R.drawable.star_selected_icon_24dp)
            star5.setImageResource(R.drawable.star_unselected_icon_24dp)
        }
        star5.setOnClickListener {
            starNumber = 5
            star1.setImageResource(R.drawable.star_selected_icon_24dp)
            star2.setImageResource(R.drawable.star_selected_icon_24dp)
            star3.setImageResource(R.drawable.star_selected_icon_24dp)
            star4.setImageResource(R.drawable.star_selected_icon_24dp)
            star5.setImageResource(R.drawable.star_selected_icon_24dp)
        }

        dialog = AlertDialog.Builder(context)
            .setView(view)
            .create()
        // Neither outside taps nor back close it, so only cancel or an OK with a rating ends it.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
    }

    fun show() {
        dialog.show()
    }

    private fun dismiss() {
        dialog.dismiss()
    }
}
