/*
 * Shows the finish-order screen, where toll and parking amounts are entered, totalled and
 * submitted to OrderViewModel as a completion request. Typed amounts are converted to cents by
 * toCents, and updateTotalMoney rebuilds the total label and the button text after every change.
 * Charter orders also show overtime and over-distance fields, and each edit to them requests a
 * surplus-fee calculation. While isCharter is true and isOvertimeSet is false, submitting only
 * requests that fee. initData registers the LiveData observers and loads the detail, and initView
 * installs the input filters, listeners and callbacks.
 */
package com.valroren.main.ui.order

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spanned
import android.text.method.DigitsKeyListener
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.valroren.common.model.OrderEnumStatus
import com.valroren.framework.base.BaseMvvmActivity
import com.valroren.framework.ext.formatAmount
import com.valroren.framework.ext.setOnDebouncedClickListener
import com.valroren.framework.utils.getResColor
import com.valroren.framework.utils.getResString
import com.valroren.main.R
import com.valroren.main.databinding.ActivityOrderFinishBinding
import com.valroren.main.ui.order.viewmodel.OrderViewModel
import com.valroren.user.info.viewmodel.UserViewModel
import java.math.BigDecimal
import java.math.RoundingMode

class OrderFinishActivity : BaseMvvmActivity<ActivityOrderFinishBinding, OrderViewModel>() {

    companion object {

        /**
         * The order id goes under the key "id", which initData reads back, so the two keys must
         * stay the same.
         */
        fun start(context: Context, orderId: String) {
            val intent = Intent(context, OrderFinishActivity::class.java).apply {
                putExtra("id", orderId)
            }
            context.startActivity(intent)
        }

        /**
         * Builds the text as it would look after the edit and returns null to accept it or "" to
         * reject it. For example, typing "4" after "12.3" gives "12.34", which passes, while a
         * further "5" gives "12.345", which is rejected. An empty source, as in a deletion, is
         * always accepted.
         */
        fun filterDecimalInput(
            source: CharSequence, start: Int, end: Int, dest: Spanned,
            dstart: Int, dend: Int, allowDecimal: Boolean
        ): String? {
            if (source.isEmpty()) return null
            val newStr = StringBuilder()
                .append(dest.subSequence(0, dstart))
                .append(source.subSequence(start, end))
                .append(dest.subSequence(dend, dest.length))
                .toString()
            if (newStr.isEmpty()) return null
            val regex = if (allowDecimal) {
                // 允许正整数或两位小数
                "^\\d*(\\.\\d{0,2})?$"
            } else {
                // 只允许正整数
                "^\\d*$"
            }
            // The integer part may be empty, so with allowDecimal both "." and ".5" are accepted.
            return if (newStr.matches(Regex(regex))) null else ""
        }

        /**
         * A null, blank or unparsable input gives zero. Otherwise the value is scaled by 100 and
         * rounded half-up to a whole number, so "12.345" becomes 1234.5, which rounds to 1235, and
         * "abc" becomes 0.
         */
        fun toCents(input: String?): BigDecimal {
            val decimal = input?.takeIf { it.isNotBlank() }?.toBigDecimalOrNull() ?: return BigDecimal.ZERO
            return decimal.multiply(BigDecimal(100)).setScale(0, RoundingMode.HALF_UP) // 转为“分”
        }
    }

    lateinit var userViewModel: UserViewModel

    var showRed = false

    var isCharter = false
    var isOvertimeSet = false
    var overtimeText: String? = null

    var orderId = ""

    var isEnabled = true

    // 金额变量
    var baseFee: BigDecimal = BigDecimal.ZERO         // 代驾服务费
    var orderMoney: String = "0.00"                   // 手账界面显示
    /**
     * Takes baseFee's value when the object is built, which is zero. Since BigDecimal is
     * immutable, later assignments to baseFee do not change this field.
     */
    var charterFee: BigDecimal = baseFee              // 超时费

    // ========================= 方法区 ===============================
    fun submitOrderFinish(isShowDialog: Int) {
        // For a charter order that is not yet marked with isOvertimeSet, this only requests the
        // fee when overtimeText is non-null, and the order is not submitted.
        if (isCharter && !isOvertimeSet) {
            overtimeText?.let { submitOvertime() }
            return
        }
        showLoading()

        mViewModel.orderRefresh(
            orderId,
            OrderEnumStatus.ARRIVED_AT_DESTINATION.status,
            OrderEnumStatus.COMPLETED.status,
            toCents(mBinding.etToll.text?.toString()).toPlainString(),
            toCents(mBinding.etParking.text?.toString()).toPlainString(),
            if (isCharter) {
                mBinding.etOverDistance.text.toString().ifBlank { "" }
            } else "",
            isShowDialog = isShowDialog,
            overtimeMin = if (isCharter) {
                // A blank or non-numeric overtime value is sent as 0.
                mBinding.etOvertime.text.toString().ifBlank { "0" }.toIntOrNull() ?: 0
            } else 0
        )
    }

    fun submitOvertime() {
        if (!isCharter) return
        mViewModel.calculateSurplusFee(
            orderId,
            mBinding.etOvertime.text.toString().ifBlank { "0" }.toLongOrNull(),
            mBinding.etOverDistance.text.toString().ifBlank { "0" }.toBigDecimalOrNull()
        )
    }

    // 金额统一重算入口
    fun updateTotalMoney() {
        val toll = toCents(mBinding.etToll.text?.toString())
        val parking = toCents(mBinding.etParking.text?.toString())

        // For example, toll "10", parking "5.5" and a baseFee of zero give 1000 + 550 = 1550
        // before formatting.
        var total = toll + parking + baseFee
        // 手账主信息显示
        orderMoney = total.toDouble().formatAmount()
        mBinding.tvOrderMoney.setColorSizeText(orderMoney, 42f, getResString(R.string.money), 16f, getResColor(com.valroren.common.R.color.color_font_dark))
        mBinding.changeBtn.text = "发起收款${total.toDouble().formatAmount()}元"

        if (isCharter) {
            val charter = charterFee
            mBinding.tvCharterFeeTotal.setColorSizeText(charter.toDouble().formatAmount(), 26f, getResString(R.string.money), 12f, getResColor(com.valroren.common.R.color.color_font_dark))

            // For charter orders the label and button are overwritten with a total that also
            // includes charterFee.
            total += charter
            val formatAmount = total.toDouble().formatAmount()
            mBinding.changeBtn.text = "发起收款${formatAmount}元"
            orderMoney = formatAmount
            mBinding.tvOrderMoney.setColorSizeText(orderMoney, 42f, getResString(R.string.money), 16f, getResColor(com.valroren.common.R.color.color_font_dark))
        }
    }

    fun setFeeInputsEditable(editable: Boolean) {
        mBinding.layoutCharterExtra.visibility = if (isCharter) View.VISIBLE else View.GONE
        // The label is made INVISIBLE, which keeps its layout space, only for a non-charter order
        // with showRed set.
        mBinding.tvRed.visibility = if (!isCharter && showRed) View.INVISIBLE else View.VISIBLE

        // A null key listener together with disabled focus makes the fields read-only. When
        // editable, only digits and "." can be typed.
        val keyListener = if (editable) DigitsKeyListener.getInstance("0123456789.") else null

        listOf(mBinding.etParking, mBinding.etToll).forEach { editText ->
            editText.keyListener = keyListener
            editText.isFocusable = editable
            editText.isFocusableInTouchMode = editable
            editText.isCursorVisible = editable
            editText.isLongClickable = editable
        }
    }

    // ====================== 观察者回调区 ========================
    override fun initData() {
        // ViewModelProvider(this) scopes UserViewModel to this activity.
        userViewModel = ViewModelProvider(this).get(UserViewModel::class.java)
        val id = intent.getStringExtra("id")
        orderId = id ?: ""

        mViewModel.detailLiveData.observe(this, OrderFinishCallback(this, 1))
        mViewModel.surplusFeeStateLiveData.observe(this, OrderFinishCallback(this, 4))
        mViewModel.traceLiveData.observe(this, OrderFinishCallback(this, 0))

        // With no "id" extra, orderId stays "" and no detail is fetched.
        id?.let { mViewModel.getDetail(it, false) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).apply {
            transparentStatusBar()
            init()
        }

        // 价格相关输入框：停车、路费
        val amountFilter = AmountInputFilter(this, 0)
        // One filter instance is shared by both fields, and every change to either field
        // recomputes the total.
        listOf(mBinding.etParking, mBinding.etToll).forEach { editText ->
            editText.filters = arrayOf(amountFilter)
            editText.doAfterTextChanged {
                updateTotalMoney()
            }
        }

        // 超时、超公里输入框的输入限制
        mBinding.etOvertime.filters = arrayOf(AmountInputFilter(this, 1))
        mBinding.etOverDistance.filters = arrayOf(AmountInputFilter(this, 2))

        // Each edit triggers a surplus-fee request, but submitOvertime returns immediately for
        // non-charter orders.
        mBinding.etOvertime.doAfterTextChanged { submitOvertime() }

        mBinding.etOverDistance.doAfterTextChanged { submitOvertime() }

        // Toll and parking start out read-only. This call also sets the visibility of the charter
        // section and the tvRed label.
        setFeeInputsEditable(false)

        mBinding.back.setOnDebouncedClickListener(
            OrderFinishCallback(
                this,
                5
            )
        )
        mBinding.slideChange.setCallback(
            OrderClickCallbacks(
                this,
                2
            )
        )
    }
}
