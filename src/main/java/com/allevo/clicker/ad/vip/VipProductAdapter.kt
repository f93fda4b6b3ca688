/*
 * Displays a list of ProductData as rows showing a name, a price and an order button. RecyclerView
 * inflates each row through onCreateViewHolder and fills it in onBindViewHolder, and an order
 * click reports that row's position to itemClick.
 */
package com.allevo.clicker.ad.vip

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.allevo.clicker.R
import com.cyvonor.pay_center.model.ProductData

@SuppressLint("SetTextI18n")
class VipProductAdapter(
    var activity: Activity,
    private var cardList: ArrayList<ProductData>,
    var itemClick: ((Int) -> Unit)
) : RecyclerView.Adapter<VipProductAdapter.MyViewHolder>() {

    /**
     * Loaded once when the adapter is built, so every bind of the first row restarts this same
     * Animation instance.
     */
    private var animation: Animation = AnimationUtils.loadAnimation(activity, R.anim.order_btn_scale)

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var cardName: TextView = itemView.findViewById(R.id.tvName)
        var cardPrice: TextView = itemView.findViewById(R.id.tvPrice)
        var btnOrder: Button = itemView.findViewById(R.id.btnOrder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val itemView = LayoutInflater.from(activity).inflate(R.layout.item_vip_product, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.cardName.text = cardList[position].name
        // The price is divided by 100 and shown with two decimals, so 1999 becomes "19.99", using
        // the default locale's decimal separator.
        val price = String.format("%.2f", cardList[position].price / 100.0)
        holder.cardPrice.text = price

        // The listener is replaced on every bind and captures the position the row had when it was
        // bound.
        holder.btnOrder.setOnClickListener {
            itemClick(position)
        }

        // Only the first item's order button is animated
        if (position == 0) {
            holder.btnOrder.startAnimation(animation)
        }
    }

    override fun getItemCount(): Int {
        return cardList.size
    }
}
