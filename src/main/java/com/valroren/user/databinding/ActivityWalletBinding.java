/*
 * Builds the wallet screen's view holder: inflate turns R.layout.activity_wallet into a view tree,
 * optionally adds it to a parent and passes the root to bind. bind resolves twenty child views by
 * id in a fixed order and hands them, with the root, to the private constructor, so an instance
 * exists only when every view was found. The first absent id ends the lookup with a
 * NullPointerException naming it, and the root must be a ConstraintLayout.
 */
package com.valroren.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valroren.common.view.ColorSizeTextView;
import com.valroren.common.view.EmptyDataView;
import com.valroren.common.view.TitleBar;
import com.valroren.user.R;

public final class ActivityWalletBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivTips;
    @NonNull
    public final AppCompatImageView ivTipsSystemClose;
    @NonNull
    public final AppCompatImageView ivWalletBg;
    @NonNull
    public final ShadowLayout lBgTop;
    @NonNull
    public final ShadowLayout lBottom;
    @NonNull
    public final ShadowLayout lRoll;
    /**
     * line and vStatusBar are typed as plain View, so their lookups need no cast.
     */
    @NonNull
    public final View line;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final AppCompatTextView tvAccount;
    @NonNull
    public final ColorSizeTextView tvCredited;
    @NonNull
    public final AppCompatTextView tvDate;
    @NonNull
    public final TextView tvGo;
    @NonNull
    public final AppCompatTextView tvGuarantee;
    @NonNull
    public final AppCompatTextView tvTip;
    @NonNull
    public final ColorSizeTextView tvTotal;
    @NonNull
    public final ColorSizeTextView tvWithdrawAble;
    @NonNull
    public final View vStatusBar;
    @NonNull
    public final EmptyDataView viewEmptyData;

    @NonNull
    public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the returned root stands alone.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false; when attachToParent is true, addView below does the
        // attaching, and parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_wallet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view throws with the root already added to the
        // parent.
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // The same object bind received, cast to ConstraintLayout there.
        return rootView;
    }

    /**
     * Private, so instances come only from bind, which supplies every argument non-null; the
     * argument order mirrors the order of the lookups.
     */
    private ActivityWalletBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivTips,
            @NonNull AppCompatImageView ivTipsSystemClose, @NonNull AppCompatImageView ivWalletBg,
            @NonNull ShadowLayout lBgTop, @NonNull ShadowLayout lBottom, @NonNull ShadowLayout lRoll,
            @NonNull View line, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvList,
            @NonNull TitleBar titleBar, @NonNull AppCompatTextView tvAccount,
            @NonNull ColorSizeTextView tvCredited, @NonNull AppCompatTextView tvDate, @NonNull TextView tvGo,
            @NonNull AppCompatTextView tvGuarantee, @NonNull AppCompatTextView tvTip,
            @NonNull ColorSizeTextView tvTotal, @NonNull ColorSizeTextView tvWithdrawAble,
            @NonNull View vStatusBar, @NonNull EmptyDataView viewEmptyData) {
        this.rootView = rootView;
        this.ivTips = ivTips;
        this.ivTipsSystemClose = ivTipsSystemClose;
        this.ivWalletBg = ivWalletBg;
        this.lBgTop = lBgTop;
        this.lBottom = lBottom;
        this.lRoll = lRoll;
        this.line = line;
        this.refreshLayout = refreshLayout;
        this.rvList = rvList;
        this.titleBar = titleBar;
        this.tvAccount = tvAccount;
        this.tvCredited = tvCredited;
        this.tvDate = tvDate;
        this.tvGo = tvGo;
        this.tvGuarantee = tvGuarantee;
        this.tvTip = tvTip;
        this.tvTotal = tvTotal;
        this.tvWithdrawAble = tvWithdrawAble;
        this.vStatusBar = vStatusBar;
        this.viewEmptyData = viewEmptyData;
    }

    @NonNull
    public static ActivityWalletBinding bind(@NonNull View rootView) {
        // Holds the id being searched; it is set before each lookup so the code after the block
        // knows which one failed.
        int id;
        // Each missing view breaks out of this labelled block; the block itself can only end by
        // returning, so reaching the code after it always means a lookup failed.
        missingId: {
            id = R.id.iv_tips;
            // findChildViewById searches below rootView; if the id belongs to a view of another
            // type, the cast throws ClassCastException instead of yielding null.
            AppCompatImageView ivTips = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTips == null) {
                break missingId;
            }

            id = R.id.iv_tips_system_close;
            AppCompatImageView ivTipsSystemClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTipsSystemClose == null) {
                break missingId;
            }

            id = R.id.iv_wallet_bg;
            AppCompatImageView ivWalletBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivWalletBg == null) {
                break missingId;
            }

            id = R.id.l_bg_top;
            ShadowLayout lBgTop = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
            if (lBgTop == null) {
                break missingId;
            }

            id = R.id.l_bottom;
            ShadowLayout lBottom = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
            if (lBottom == null) {
                break missingId;
            }

            id = R.id.l_roll;
            ShadowLayout lRoll = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
            if (lRoll == null) {
                break missingId;
            }

            id = R.id.line;
            // No cast here, since any view satisfies View.
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            // The refresh layout and the list below are looked up separately, each by its own id,
            // wherever they sit in the tree under the root.
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_account;
            AppCompatTextView tvAccount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAccount == null) {
                break missingId;
            }

            id = R.id.tv_credited;
            // tvCredited, tvTotal and tvWithdrawAble share the ColorSizeTextView type, so swapping
            // their ids here would compile and bind the wrong views.
            ColorSizeTextView tvCredited = (ColorSizeTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCredited == null) {
                break missingId;
            }

            id = R.id.tv_date;
            AppCompatTextView tvDate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_go;
            TextView tvGo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGo == null) {
                break missingId;
            }

            id = R.id.tv_guarantee;
            AppCompatTextView tvGuarantee = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGuarantee == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            AppCompatTextView tvTip = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tv_total;
            ColorSizeTextView tvTotal = (ColorSizeTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTotal == null) {
                break missingId;
            }

            id = R.id.tv_withdraw_able;
            ColorSizeTextView tvWithdrawAble = (ColorSizeTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvWithdrawAble == null) {
                break missingId;
            }

            id = R.id.v_status_bar;
            View vStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (vStatusBar == null) {
                break missingId;
            }

            id = R.id.view_empty_data;
            EmptyDataView viewEmptyData = (EmptyDataView) ViewBindings.findChildViewById(rootView, id);
            if (viewEmptyData == null) {
                break missingId;
            }

            // Reached only after all twenty lookups succeeded; the root cast here can still throw
            // ClassCastException if the layout's root is not a ConstraintLayout.
            return new ActivityWalletBinding((ConstraintLayout) rootView, ivTips, ivTipsSystemClose,
                    ivWalletBg, lBgTop, lBottom, lRoll, line, refreshLayout, rvList, titleBar, tvAccount,
                    tvCredited, tvDate, tvGo, tvGuarantee, tvTip, tvTotal, tvWithdrawAble, vStatusBar,
                    viewEmptyData);
        }
        // For example, if rv_list is absent, the eight lookups before it succeeded, id equals
        // R.id.rv_list, and getResourceName yields its full package:id/rv_list name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as NullPointerException; bind never returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
