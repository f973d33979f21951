/*
 * Shows a list of visitor records as profile rows followed by one footer row, which appears only
 * while the list is non-empty. The host supplies rows through setData or addData and a footer code
 * through changeFooterState. The footer's two clickable states report back by sending that same
 * code to the supplied Handler. Tapping a row opens that user's home screen, and its greeting
 * button loads a greeting list before showing a send dialog. A mode value of 1 also shows a
 * visit-count line that highlights its first number.
 */
package com.pelmevex.app85648.fragment.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.pelmevex.app85648.R
import com.pelmevex.app85648.activity.DatingHomeActivity
import com.pelmevex.app85648.entity.MeetRecordListEntity
import com.pelmevex.app85648.entity.home.DatingHomeHeaderEntity
import com.pelmevex.app85648.entity.pai.PaiHiEntity
import com.pelmevex.app85648.util.AgreementHelper
import com.pelmevex.app85648.util.DatingHiUtil
import com.pelmevex.app85648.wedgit.dialog.HiSendDialog
import com.wangjing.utilslibrary.ClickUtils
import com.wangjing.utilslibrary.DensityUtil
import com.wangjing.utilslibrary.ViewBackgroundHelper
import com.pelmevex.app85648.util.UserManager
import e8.DisplayOptions
import com.qianfanyun.base.util.ImageLoader

import java.util.regex.Matcher
import java.util.regex.Pattern

class DatingFootprintAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives the footer click codes 1104 and 1106 as empty messages. It is the only way this
     * adapter reports footer taps to its host.
     */
    var handler: Handler
    var mContext: Context
    val inflater: LayoutInflater
    /**
     * Can be null. In that case getItemCount returns 0 and addData changes no rows.
     */
    var records: MutableList<MeetRecordListEntity>?=null

    var itemType = 0//item类型

    val footerType = 1//footer类型

    /**
     * Chooses which footer view bindFooter shows. It starts at 1104, the state with a clickable
     * "load more" view.
     */
    private var footerState = 1104  //footer信息布局加载显示状态
    /**
     * When it is 1, each item row shows numView with the visit text. Any other value hides
     * numView.
     */
    var mode: Int = 0
    /**
     * This is 15dp converted to pixels once. It is passed to every round background set here.
     */
    private val padding : Int
    constructor(context: Context, type : Int, mHandler: Handler):super(){
        this.mContext = context
        this.mode = type
        this.inflater = LayoutInflater.from(context)
        this.handler = mHandler
        padding = DensityUtil.dp2px(context, 15f)
    }

    /**
     * The new rows are reported as starting at the old size. Because the footer sat at that
     * position, it is pushed below the new rows. For example, with 5 records and 3 added,
     * positions 5 to 7 are inserted and the footer moves from 5 to 8.
     */
    fun addData(data: List<MeetRecordListEntity>) {
        val oldSize = this.records?.size ?: 0
        this.records?.addAll(data)
        notifyItemRangeInserted(oldSize, data.size)
    }

    /**
     * The list is kept by reference, not copied. Later addData calls append to this same list.
     */
    fun setData(list: MutableList<MeetRecordListEntity>?) {
        records = list
        notifyDataSetChanged()
    }

    // 更新footer状态并刷新footer
    fun changeFooterState(type: Int) {
        footerState = type
        // The footer is always the last position. This only refreshes the footer while at least
        // one record exists.
        notifyItemChanged(itemCount - 1)
    }

    override fun getItemCount(): Int {
        // A null list and an empty list both count as zero.
        var count = if(records?.size==null){0}else{records!!.size}
        if(count==0){
            return 0
        }
        // Adds one slot for the footer. For example, 3 records give 4 items, and position 3 is the
        // footer.
        return count+1
    }

    override fun getItemViewType(position: Int): Int {
        //根据位置与数据大小比较  获取item或者footer的viewType
        return if (position+1 == this.itemCount) footerType else itemType
    }

    class FooterHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var progressBar: ProgressBar = itemView.findViewById(R.id.pro_footer)
        //加载完毕提示view
        var noMoreView: TextView = itemView.findViewById(R.id.tv_footer_nomore)
        //重新加载提示view
        var retryView: TextView = itemView.findViewById(R.id.tv_footer_again)
        //加载更多提示view
        var loadMoreView: TextView = itemView.findViewById(R.id.tv_footer_loadmore) //加载更多
        //显示view
        var footerLayout: LinearLayout = itemView.findViewById(R.id.ll_footer)
    }

    /**
     * Declared inner because its init block reads the adapter's padding.
     */
    inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var closeView: ImageView = itemView.findViewById(R.id.iv_close_dating_footprint)
        var optionView : TextView = itemView.findViewById(R.id.tv_option_dating_footprint)
        var avatarView: ImageView = itemView.findViewById(R.id.avatar_item_dating_footprint)
        var nameView : TextView = itemView.findViewById(R.id.name_item_dating_footprint)
        var vipView : ImageView = itemView.findViewById(R.id.vip_item_dating_footprint)
        var ageLayout : LinearLayout = itemView.findViewById(R.id.ll_age_dating_footprint)
        var sexView : ImageView = itemView.findViewById(R.id.iv_sex_dating_footprint)
        var ageView : TextView = itemView.findViewById(R.id.age_item_dating_footprint)
        var heightView : TextView = itemView.findViewById(R.id.height_item_dating_footprint)
        var educationView : TextView = itemView.findViewById(R.id.education_item_dating_footprint)
        var numView : TextView = itemView.findViewById(R.id.num_item_dating_footprint)
        /**
         * Height and education keep fixed colours, so their backgrounds are set once per holder.
         * The age background depends on gender and is set again on each bind.
         */
        init {
            ViewBackgroundHelper.setRoundBackground(heightView, Color.parseColor("#7C92FC"), padding)
            ViewBackgroundHelper.setRoundBackground(educationView, Color.parseColor("#469BFC"), padding)
        }
    }

    //底部提示View显示逻辑
    fun bindFooter(viewHolder: FooterHolder) {
        // Each known state makes exactly one of the four footer views visible. Any other value
        // leaves the views as they were.
        when (footerState) {
            1103 -> {
                viewHolder.progressBar.visibility = View.VISIBLE
                viewHolder.loadMoreView.visibility = View.GONE
                viewHolder.noMoreView.visibility = View.GONE
                viewHolder.retryView.visibility = View.GONE
            }
            1104 -> {
                viewHolder.progressBar.visibility = View.GONE
                viewHolder.loadMoreView.visibility = View.VISIBLE
                viewHolder.noMoreView.visibility = View.GONE
                viewHolder.retryView.visibility = View.GONE
                // This listener is only attached in the 1104 state. A view that was hidden keeps
                // its old listener, but it cannot be tapped while gone.
                viewHolder.loadMoreView.setOnClickListener {
                    handler.sendEmptyMessage(1104)
                }
            }
            1105 -> {
                viewHolder.loadMoreView.visibility = View.GONE
                viewHolder.progressBar.visibility = View.GONE
                viewHolder.noMoreView.visibility = View.VISIBLE
                viewHolder.retryView.visibility = View.GONE
            }
            1106 -> {
                viewHolder.loadMoreView.visibility = View.GONE
                viewHolder.progressBar.visibility = View.GONE
                viewHolder.noMoreView.visibility = View.GONE
                viewHolder.retryView.visibility = View.VISIBLE
                viewHolder.retryView.setOnClickListener {
                    handler.sendEmptyMessage(1106)
                }
            }
            else -> {
            }
        }
    }

    /**
     * The holder type decides the branch. Any holder that is not an ItemHolder is cast to
     * FooterHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemHolder) {
            //数据显示
            val bean = records?.get(position)?:null
            // Visibility is set on every bind because holders are recycled between rows.
            if(mode==1){
                holder.numView.visibility = View.VISIBLE
            }else{
                holder.numView.visibility = View.GONE
            }
            // Any exception from the binding below is printed and swallowed. The row then keeps
            // whatever its recycled views last showed.
            try{
                bean?.let {
                    bean.user?.let {
                        val user = bean.user
                        // Nothing in the profile part is bound when the user or user data is null.
                        // The visit text below is still built.
                        user!!.data?.let {
                            val data = user!!.data
                            ImageLoader.loadImage(holder.avatarView, data!!.avatar
                                ?: "", DisplayOptions.builder().placeholder(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar).build())
                            holder.nameView.text = data!!.username
                            if(data.is_vip==1){
                                holder.vipView.visibility = View.VISIBLE
                            }else{
                                holder.vipView.visibility = View.GONE
                            }
                            // Only gender 1 gets the blue background and boy icon. Every other
                            // value, including null, gets the pink style.
                            if(data.gender==1){
                                ViewBackgroundHelper.setRoundBackground(holder.ageLayout, Color.parseColor("#3BC9FF"), padding)
                                holder.sexView.setImageResource(R.mipmap.icon_boy)
                            }else{
                                ViewBackgroundHelper.setRoundBackground(holder.ageLayout, Color.parseColor("#FF6596"), padding)
                                holder.sexView.setImageResource(R.mipmap.icon_gril)
                            }
                            holder.ageView.text = data.age

                            if(TextUtils.isEmpty(data.height)){
                                holder.heightView.visibility = View.GONE
                            }else{
                                holder.heightView.visibility = View.VISIBLE

                                holder.heightView.text = data.height
                            }
                            if(TextUtils.isEmpty(data.education)){
                                holder.educationView.visibility = View.GONE
                            }else{
                                holder.educationView.visibility = View.VISIBLE
                                holder.educationView.text = data.education
                            }
                            holder.optionView.text = mContext.getString(R.string.sayhi)
                            holder.closeView.setOnClickListener {
                            }
                            // The greeting request is sent only when the click passes the
                            // fast-click guard and a user is logged in. Otherwise the login flow
                            // starts instead.
                            holder.optionView.setOnClickListener {
                                if(ClickUtils.isFastClick())return@setOnClickListener
                                if(!UserManager.getInstance().isLogin()){
                                    AgreementHelper.toLogin()
                                    return@setOnClickListener
                                }
                                getHiData(data)
                            }
                            holder.itemView.setOnClickListener {
                                if(ClickUtils.isFastClick())return@setOnClickListener
                                val intent = Intent(mContext, DatingHomeActivity::class.java)
                                // Prefixing with an empty string turns user_id into a String
                                // extra, even when it is null.
                                intent.putExtra("user_id", ""+data.user_id)
                                mContext.startActivity(intent)
                            }

                        }
                    }
                }
                //今日浏览1次 · 30分钟前
                val td = bean?.times_desc+" · "+bean?.last_access_desc
                val builder = SpannableStringBuilder(td)
                val tempColor = ForegroundColorSpan(Color.parseColor("#757BF7"))
                // Only the first run of digits in times_desc is coloured. For example, in "Seen 12
                // times" the match is "12", which starts at 5, so the span covers 5 to 7.
                val p: Pattern = Pattern.compile("[0-9]+")
                // A null times_desc makes the matcher throw, and the surrounding catch absorbs it.
                val m: Matcher = p.matcher(bean?.times_desc)// 获取字符串的匹配对象(匹配器对象)
                if(m.find()){//判断字符串中是否有符合正则模式的子序列
                    val start = m.start()//获取字符串正则子序列开始位置
                    val subStr = m.group()//获取正则子序列
                    builder.setSpan(tempColor, start, start+subStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                var color = ForegroundColorSpan(Color.parseColor("#999999"))
                // The offset skips times_desc plus the 3-character " · " separator, so only the
                // last-access text turns grey. For example, a times_desc of length 13 makes the
                // grey span start at 16.
                builder.setSpan(color, (bean?.times_desc?.length?:0) + 3, td.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                holder.numView.text = builder
            }catch (e: Exception){
                e.printStackTrace()
            }
        } else {
            //加载底部提示
            val footerHolder = holder as FooterHolder
            //显示不同底部布局
            bindFooter(footerHolder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any type other than the two known ones falls back to the item layout.
        if (viewType == itemType) {
            val itemView = inflater.inflate(R.layout.item_dating_footprint, parent, false)
            return ItemHolder(itemView)
        } else if (viewType == footerType) {
            val itemView = inflater.inflate(R.layout.item_footer, parent, false)
            return FooterHolder(itemView)
        }
        val itemView = inflater.inflate(R.layout.item_dating_footprint, parent, false)
        return ItemHolder(itemView)
    }

    fun getHiData(bean: DatingHomeHeaderEntity){
        // A user_id that is null is sent as 0. The callback acts only on code 0; every other code
        // is ignored silently.
        DatingHiUtil.loadHiList(bean.user_id?.toInt()?:0){ entity, code ->
            if(code==0){
                val data = entity?.data
                // An empty or missing greeting list shows the response's text as a toast instead
                // of opening the dialog.
                if(data==null||data.size<=0){
                    Toast.makeText(mContext,""+entity?.text, Toast.LENGTH_SHORT).show()
                    return@loadHiList
                }
                // The string argument is passed through to the dialog unchanged.
                val dialog: HiSendDialog = HiSendDialog(mContext, "DatingFootprintActivity")
                dialog.show(
                    bean.user_id?.toInt()?:0,
                    data as MutableList<PaiHiEntity.PaiHiData>,
                    bean.avatar, bean.username,
                    bean.is_vip?.let {
                        // The dialog gets true only when is_vip is exactly 1. A null is_vip
                        // becomes false.
                        it==1
                    } ?: false
                )
            }
        }
    }
}
