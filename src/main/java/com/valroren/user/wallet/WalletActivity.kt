/*
 * Shows a wallet screen with balance figures from the view model's wallet info, a paged list of
 * wallet records for a chosen year and month, tip popups and a withdraw dialog. Pull-to-refresh
 * and load-more set mPage, and getWalletRecordList sends that page with the month read back out of
 * the date label, so the label text holds the selected month. Records arrive through the
 * walletRecords observer and are filtered against a cutoff time. They then replace or extend the
 * adapter depending on whether mPage is 1. Wallet info updates switch a negative-balance mode that
 * dims the card, disables withdrawal, shows an extra tip icon and paints the amount with a
 * gradient.
 */
package com.valroren.user.wallet

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.github.gzuliyujiang.wheelpicker.DatePicker
import com.github.gzuliyujiang.wheelpicker.annotation.DateMode
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.valroren.common.R as CommonR
import com.valroren.common.model.WalletInfo
import com.valroren.common.model.WithDrawInfo
import com.valroren.common.provider.UserServiceProvider
import com.valroren.framework.base.BaseMvvmActivity
import com.valroren.framework.ext.addLineDivider
import com.valroren.framework.ext.dpToPx
import com.valroren.framework.ext.formatAmount
import com.valroren.framework.ext.getColor
import com.valroren.framework.ext.getString2
import com.valroren.framework.ext.getString3
import com.valroren.framework.ext.gone
import com.valroren.framework.ext.setOnDebouncedClickListener
import com.valroren.framework.ext.visible
import com.valroren.framework.toast.TipsToast
import com.valroren.framework.utils.resString
import com.valroren.user.R
import com.valroren.user.databinding.ActivityWalletBinding
import com.valroren.user.dialog.WithDrawDialog
import com.valroren.user.wallet.adapter.WalletAdapter
import com.valroren.user.wallet.viewmodel.WalletViewModel

import java.text.ParsePosition
import java.text.SimpleDateFormat

import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

/**
 * Registered with ARouter under this path, so it can be opened by route as well as through
 * getIntent.
 */
@Route(path = "/user/activity/wallet")
class WalletActivity :
    BaseMvvmActivity<ActivityWalletBinding, WalletViewModel>(), OnLoadMoreListener, OnRefreshListener {

    /**
     * One popup is created lazily and reused for both tip icons; mPopupAnchor records which icon
     * it currently hangs from and is cleared by the popup's dismiss listener.
     */
    private var mPopupWindow: PopupWindow? = null
    private var mPopupAnchor: View? = null

    // 可提现金额为负数时，金额文字使用渐变色
    private var isWithdrawAmountNegative = false

    /**
     * Paints tvWithdrawAble with a two-colour linear gradient while the balance is negative, and
     * otherwise removes the shader. It runs after the amount text is set and on every layout
     * change, because the gradient endpoints depend on the view size.
     */
    private fun applyWithdrawAmountGradient() {
        val tv = mBinding.tvWithdrawAble
        if (!isWithdrawAmountNegative) {
            tv.paint.shader = null
            tv.invalidate()
            return
        }
        // Before the first layout the size is zero, so the gradient would collapse to a point; the
        // layout listener calls this again once a size exists.
        if (tv.width == 0 || tv.height == 0) return

        val angle = Math.toRadians(108.87) // 渐变角度
        // Direction vector for an angle measured from the upward axis: dx = sin and dy = -cos, so
        // 108.87° gives dx ≈ 0.946 and dy ≈ 0.323, pointing right and slightly down.
        val dx = sin(angle).toFloat()
        val dy = -cos(angle).toFloat()
        // 渐变线长度：宽高在渐变方向上的投影之和
        val span = tv.width * abs(dx) + tv.height * abs(dy)
        val cx = tv.width / 2f
        val cy = tv.height / 2f
        // The endpoints sit symmetrically about the centre along that direction. For a 200×60
        // view, span ≈ 200·0.946 + 60·0.323 ≈ 208.6, so the line runs from about (1.3, -3.7) to
        // (198.7, 63.7). CLAMP holds the end colours outside the 9.51%–81.99% stops.
        val gradient = LinearGradient(
            cx - dx * span / 2f, cy - dy * span / 2f,
            cx + dx * span / 2f, cy + dy * span / 2f,
            intArrayOf(Color.parseColor("#FFD699"), Color.parseColor("#FFF3DB")),
            floatArrayOf(0.0951f, 0.8199f),
            Shader.TileMode.CLAMP
        )
        // The shader goes on the paint rather than the text colour, and invalidate redraws the
        // text with it.
        tv.paint.shader = gradient
        tv.invalidate()
    }

    /**
     * Replaces the activity's default view model creation extras with an empty set, so no intent
     * arguments or application reference are passed through them.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    /**
     * Both observers are bound to this activity's lifecycle; the records observer is where the
     * result of every getWalletRecordList call arrives.
     */
    override fun initData() {
        mViewModel.walletInfo.observe(this) { onWalletInfoChanged(it) }
        mViewModel.walletRecords.observe(this) { onRecordsLoaded(it) }
    }

    private lateinit var mAdapter: WalletAdapter

    /**
     * Current record page. A refresh sets it to 1, and load-more and the automatic skip in
     * onRecordsLoaded raise it. It decides whether a result replaces the list or is appended.
     */
    private var mPage = 0

    override fun initListener() {
        mBinding.ivTips.setOnDebouncedClickListener { onTipsClick(it) }
        mBinding.ivTipsSystemClose.setOnDebouncedClickListener { onSystemCloseTipsClick(it) }
        mBinding.tvDate.setOnDebouncedClickListener { onDateClick(it) }
        mBinding.tvAccount.setOnDebouncedClickListener { onBankEditClick(it) }
        mBinding.tvGo.setOnDebouncedClickListener { onWithdrawClick(it) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).apply {
            statusBarColor(CommonR.color.transparent)
            navigationBarColor(CommonR.color.transparent)
            transparentStatusBar()
            init()
        }
        // autoRefresh starts the first load through onRefresh, which fetches wallet detail and
        // record page 1.
        mBinding.refreshLayout.apply {
            setEnableScrollContentWhenRefreshed(true)
            setEnableLoadMore(true)
            setOnRefreshListener(this@WalletActivity)
            setOnLoadMoreListener(this@WalletActivity)
            autoRefresh()
        }
        mAdapter = WalletAdapter()
        mBinding.rvList.apply {
            layoutManager = LinearLayoutManager(this@WalletActivity)
            adapter = mAdapter
            addLineDivider(CommonR.color.line_color.getColor(context), dpToPx(0.5), false)
        }
        // The label starts at the current month in the form year + 年 + month + 月, e.g. 2025年3月.
        // getWalletRecordList and dateDialog both parse exactly this form back.
        mBinding.tvDate.text = DateEntity.today().year.toString() + "年" +
            DateEntity.today().month.toString() + "月"
        mBinding.viewEmptyData.binding.tvNoData.text = resString(R.string.wallet_empty)
        mBinding.viewEmptyData.setEmptyImage(R.mipmap.ic_wallet_empty)
        // Re-runs the gradient whenever the amount view's bounds change, such as after the first
        // layout or when new text changes its width.
        mBinding.tvWithdrawAble.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            applyWithdrawAmountGradient()
        }
    }

    fun onTipsClick(view: View) {
        showPopWindow(mBinding.ivTips, R.string.wallet_tips)
    }

    fun onSystemCloseTipsClick(view: View) {
        showPopWindow(mBinding.ivTipsSystemClose, R.string.wallet_tips_system_close)
    }

    fun onDateClick(view: View) {
        dateDialog()
    }

    fun onBankEditClick(view: View) {
        UserServiceProvider.getUserService().toBankEdit(this)
    }

    /**
     * Only year and month are used because the picker runs in year-month mode; the refresh then
     * reloads page 1 for the new month.
     */
    private fun onDateSelected(year: Int, month: Int, day: Int) {
        mBinding.tvDate.text = year.toString() + "年" + month.toString() + "月"
        onRefresh(mBinding.refreshLayout)
    }

    /**
     * A null walletInfo counts as non-negative: the card returns to full opacity and withdraw is
     * enabled, but the amount texts keep their previous values.
     */
    fun onWalletInfoChanged(walletInfo: WalletInfo?) {
        isWithdrawAmountNegative = walletInfo != null && walletInfo.account_money < 0
        // 负数时按 65% 不透明度呈现
        mBinding.lRoll.alpha = if (isWithdrawAmountNegative) 0.65f else 1f
        mBinding.tvGo.isEnabled = !isWithdrawAmountNegative
        if (isWithdrawAmountNegative) {
            mBinding.ivTipsSystemClose.visible()
        } else {
            // The system-close icon is about to be hidden, so a popup anchored to it is dismissed
            // first.
            if (mPopupAnchor == mBinding.ivTipsSystemClose) mPopupWindow?.dismiss()
            mBinding.ivTipsSystemClose.gone()
        }
        walletInfo?.let {
            mBinding.tvWithdrawAble.setColorSizeText(
                formatAmount(it.account_money), 28f,
                getString3(R.string.money), 14f, ContextCompat.getColor(
                    this,
                    CommonR.color.white
                )
            )
            // Called again after the text is replaced, so the shader matches the current negative
            // state even when no layout change follows.
            applyWithdrawAmountGradient()
            mBinding.tvCredited.setColorSizeText(
                formatAmount(it.pending_money), 28f,
                getString3(R.string.money), 14f, ContextCompat.getColor(
                    this,
                    CommonR.color.white
                )
            )
            mBinding.tvTotal.setColorSizeText(
                formatAmount(it.self_order_money), 18f,
                getString3(R.string.money),
                12f, ContextCompat.getColor(
                    this,
                    CommonR.color.white
                )
            )
            mBinding.tvGuarantee.text =
                getString3(R.string.wallet_guarantee) + formatAmount(it.guarantee_money) + getString3(
                    R.string.money
                )
        }
    }

    /**
     * Renders one page of records: it filters them, replaces the list on page 1 or appends
     * otherwise, and finishes the matching refresh or load-more indicator.
     */
    fun onRecordsLoaded(records: List<WithDrawInfo?>?) {
        // 创建时间不晚于分界时间的记录不展示；时间缺失或无法完整解析的照常展示
        val displayable = (records ?: emptyList()).filter { record ->
            val time = record?.created_at?.let { createdAt ->
                val position = ParsePosition(0)
                /**
                 * A parse that stops before the end leaves position.index short of the length, so
                 * a partial match becomes null and the record is kept rather than dropped.
                 */
                dateTimeFormat.parse(createdAt, position)?.takeIf { position.index == createdAt.length }
            }
            // A record whose time equals the cutoff is dropped, since after is strict.
            time == null || time.after(cutoffDate)
        }
        // 列表尚无数据且本页记录全部被过滤时，不显示空视图并自动加载下一页
        val afterBoundaryFilterEmpty = mAdapter.dataList.isEmpty() && !records.isNullOrEmpty() && displayable.isEmpty()
        // This flag is computed before setData or addData, so it reflects whether the list was
        // empty before this page. For example, if page 1 returns 10 records that are all at or
        // before the cutoff, the adapter stays empty, mPage becomes 2 and page 2 is requested.
        // This repeats until a page shows something or comes back empty.
        if (afterBoundaryFilterEmpty) {
            mBinding.viewEmptyData.gone()
        }
        if (mPage == 1) {
            mAdapter.setData(displayable)
            mBinding.refreshLayout.finishRefresh()
        } else {
            mAdapter.addData(displayable)
            mBinding.refreshLayout.finishLoadMore()
        }
        if (afterBoundaryFilterEmpty) {
            mPage += 1
            getWalletRecordList()
        } else {
            // The empty view follows the adapter contents after merging, so a later page with
            // nothing to add keeps the existing list visible.
            mBinding.viewEmptyData.let {
                if (mAdapter.dataList.isEmpty()) it.visible() else it.gone()
            }
        }
    }

    /**
     * Wallet detail is requested again, but the checks below read the value walletInfo already
     * holds. A missing payout account or a false current_withdrawable stops with a toast. A null
     * walletInfo skips both checks and opens the dialog with an empty amount.
     */
    fun onWithdrawClick(view: View) {
        mViewModel.walletDetail()
        mViewModel.walletInfo.value?.let {
            // Blocks only when both name and alipay_account are null or empty.
            if (it.name.isNullOrEmpty() && it.alipay_account.isNullOrEmpty()) {
                TipsToast.showToast("请前往绑定提现账号")
                return
            }
        }
        // The flag is compared with == false, so a missing rule or a null flag lets the withdrawal
        // proceed; the toast shows the first listed reason.
        if (mViewModel.walletInfo.value?.withdraw_rule?.current_withdrawable == false) {
            TipsToast.showToast(mViewModel.walletInfo.value?.withdraw_rule?.non_withdrawal_reason?.firstOrNull())
            return
        }
        val dialogWithDraw = WithDrawDialog.Builder(this)
        with(dialogWithDraw.binding) {
            dialogTitle.text = "提现账户：" + mViewModel.walletInfo.value?.alipay_account
            // The amount field is prefilled with the full account_money as formatted by
            // formatAmount.
            edMoney.setText(if (mViewModel.walletInfo.value != null) formatAmount(mViewModel.walletInfo.value!!.account_money) else null)
        }
        dialogWithDraw.withdrawCallback = WalletActionFunction(this, 8)

        dialogWithDraw.show()
    }

    /**
     * The amount is normalised to two decimals before sending, e.g. "12.5" becomes "12.50"; the
     * loading indicator stays until onWithdrawFinished.
     */
    fun submitWithdraw(withDrawAmount: String) {
        showLoading()
        mViewModel.withdraw(String.format("%.2f", withDrawAmount.toDoubleOrNull())).observe(this) {
            onWithdrawFinished(it)
        }
    }

    /**
     * The outcome is not inspected; the screen reloads wallet detail and page 1 either way.
     */
    fun onWithdrawFinished(success: Boolean?) {
        dismissLoading()
        onRefresh(mBinding.refreshLayout)
    }

    /**
     * Requests the next page for the current month; onRecordsLoaded appends it because mPage is
     * then above 1.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mPage++
        getWalletRecordList()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mViewModel.walletDetail()
        mPage = 1
        getWalletRecordList()
    }

    /**
     * Wallet detail reloads each time the screen returns to the foreground, for example after the
     * account editing opened from onBankEditClick.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.walletDetail()
    }

    /**
     * The month is sent as the label with 年 turned into "-" and 月 dropped, so 2025年3月 is sent as
     * "2025-3" without zero padding.
     */
    private fun getWalletRecordList() {
        mViewModel.getWalletRecordList(
            mPage,
            mBinding.tvDate.text.toString().replace("年", "-").replace("月", "")
        )
    }

    /**
     * Opens a year-month wheel limited to January 2025 through December 2050.
     */
    private fun dateDialog() {
        val datePicker = DatePicker(this).apply {
            b?.setBackground(ContextCompat.getDrawable(this@WalletActivity, R.drawable.shape_white_cor_8_top))
            wheelLayout.apply {
                setIndicatorColor(CommonR.color.transparent.getColor(context))
                setDateMode(DateMode.YEAR_MONTH)
                setDateLabel("年", "月", "")
                val startValue: DateEntity = DateEntity.target(2025, 1, 1)
                val endValue: DateEntity = DateEntity.target(2050, 12, 31)
                setRange(startValue, endValue, DateEntity.today())
                // The label is turned into the "2025-3" form and parsed with yyyy-MM, so the wheel
                // opens on the month currently shown.
                val date =
                    SimpleDateFormat("yyyy-MM").parse(mBinding.tvDate.text.toString()
                        .replace("年", "-")
                        .replace("月", ""))
                setDefaultValue(DateEntity.target(date))
                setItemSpace(dpToPx(15))
            }
            h.apply {
                text = getString2(R.string.wallet_date)
                setTextColor(CommonR.color.color_font_dark.getColor(context))
                typeface = Typeface.DEFAULT_BOLD
            }
            g.apply {
                setTextColor(CommonR.color.color_font_dark.getColor(context))
            }
            i.apply {
                setTextColor(CommonR.color.color_red_main.getColor(context))
            }
            j.apply {
                setBackgroundColor(CommonR.color.transparent.getColor(context))
            }
            k.layoutParams.apply {
                width = (200 * k.resources.displayMetrics.density).toInt()
            }.let {
                k.layoutParams = it
            }
            // Picking a month updates the label and reloads the records.
            setOnDatePickedListener { year, month, day -> onDateSelected(year, month, day) }

        }
        datePicker.show()
    }

    /**
     * Toggles the shared popup: a second tap on the same icon only closes it, while a tap on the
     * other icon moves it there with that icon's text and background.
     */
    private fun showPopWindow(anchor: View, @StringRes stringRes: Int) {
        var popWindow = mPopupWindow
        if (popWindow == null) {
            val contentView = layoutInflater.inflate(R.layout.pop_what_layout, null)
            popWindow = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
                isOutsideTouchable = true
                isTouchable = true
                setOnDismissListener {
                    mPopupAnchor = null
                }
            }
            mPopupWindow = popWindow
        }
        if (popWindow.isShowing) {
            // Read before dismiss because the dismiss listener clears mPopupAnchor.
            val sameAnchor = mPopupAnchor == anchor
            popWindow.dismiss()
            if (sameAnchor) return
        }
        val contentView = popWindow.contentView
        val textView = contentView.findViewById<TextView>(R.id.tv_txt)
        val isSystemClose = anchor == mBinding.ivTipsSystemClose
        textView.setText(stringRes)
        textView.setBackgroundResource(
            if (isSystemClose) R.mipmap.img_bg_circle_bottom else R.mipmap.icon_union
        )
        // Measured up front because the content has not been laid out yet and its height is needed
        // for the offset.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // showAsDropDown places the popup below the anchor. For the general tip, the negative
        // offset lifts it by its own height plus 50 px so it sits above the icon, while the
        // system-close tip stays below.
        popWindow.showAsDropDown(
            anchor,
            0,
            if (isSystemClose) 0 else -contentView.measuredHeight - 50,
        )
        // Saved after showing, so the next call and onWalletInfoChanged know which icon the popup
        // belongs to.
        mPopupAnchor = anchor
    }

    companion object {
        /**
         * A plain explicit intent for starting this screen without the router.
         */
        fun getIntent(context: Context) = Intent(context, WalletActivity::class.java)
    }

}
