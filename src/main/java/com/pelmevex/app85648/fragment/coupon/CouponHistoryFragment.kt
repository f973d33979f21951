/*
 * Shows the signed-in user's coupons of one status as a plain text list, loaded once per created
 * view. The adapter reads the shared coupons list directly, so the network callback only refills
 * that list and tells the adapter.
 */
package com.pelmevex.app85648.fragment.coupon

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callback.HttpCallback
import com.pelmevex.app85648.activity.coupon.CouponDetailActivity
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.CouponBean
import network.ApiClient
import retrofit2.Call
import service.CouponService

/** One tab of the coupon history: the user's coupons in one status (2 used, 3 deleted, 4 expired); a tap opens the coupon. */
class CouponHistoryFragment(status: Int = 0) : Fragment() {
    // Kept in the arguments, which the system gives back to the fragment it recreates with no argument.
    init {
        arguments = Bundle().apply { putInt("status", status) }
    }
    /**
     * Read from the arguments each time, so it still works after the system recreates the
     * fragment.
     */
    private val status get() = requireArguments().getInt("status")
    private val coupons = ArrayList<CouponBean>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(inflater.context)
        list.layoutManager = LinearLayoutManager(inflater.context)
        // Each row is a padded TextView showing the coupon name and store name.
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = coupons.size
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(30, 30, 30, 30) }) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val coupon = coupons[position]
                (holder.itemView as TextView).text = "${coupon.name} · ${coupon.store_name}"
                holder.itemView.setOnClickListener {
                    // The detail screen receives the tapped row's user_coupon_id.
                    startActivity(Intent(it.context, CouponDetailActivity::class.java).putExtra("coupon_id", coupon.user_coupon_id))
                }
            }
        }
        // Sent on every onCreateView, so a recreated view loads the list again.
        ApiClient.getInstance().create(CouponService::class.java).history(status)
            .enqueue(object : HttpCallback<BaseEntity<List<CouponBean>>>() {
                override fun onSuc(response: BaseEntity<List<CouponBean>>?) {
                    // Cleared first, so a reload replaces the list rather than adding to it; a
                    // null response or null data leaves the list empty.
                    coupons.clear()
                    response?.data?.let { coupons.addAll(it) }
                    list.adapter?.notifyDataSetChanged()
                }

                // Other results and failures change nothing, so the list stays as it was, which is
                // empty on the first load.
                override fun onOtherRet(response: BaseEntity<List<CouponBean>>?, ret: Int) {}
                override fun onFail(call: Call<BaseEntity<List<CouponBean>>>?, t: Throwable?, httpCode: Int) {}
                override fun onAfter() {}
            })
        return list
    }
}
