/*
 * Concrete binding for the activity_my layout with no variables and no observed fields, so its
 * binding cycle comes down to one dirty flag. invalidateAll marks the flag and requests a rebind,
 * hasPendingBindings tests it, and executeBindings resets it with nothing else to apply. Each
 * access happens inside synchronized(this), so an update made on one thread is visible to the
 * others.
 */
package com.valroren.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lihang.ShadowLayout;
import com.valroren.user.R;

public class ActivityMyBindingImpl extends ActivityMyBinding {
  /**
   * Built once when the class loads. It maps each of the 22 view ids to a position from 1 to 22,
   * in an order unlike the constructor's parameter order.
   */
  public static final SparseIntArray viewIdToIndex = new SparseIntArray();

  static {
    viewIdToIndex.put(R.id.v_status_bar, 1);
    viewIdToIndex.put(R.id.iv_back, 2);
    viewIdToIndex.put(R.id.iv_head, 3);
    viewIdToIndex.put(R.id.tv_name, 4);
    viewIdToIndex.put(R.id.tv_phone, 5);
    viewIdToIndex.put(R.id.change_phone, 6);
    viewIdToIndex.put(R.id.iv_wallet, 7);
    viewIdToIndex.put(R.id.iv_order_ready, 8);
    viewIdToIndex.put(R.id.tv_more, 9);
    viewIdToIndex.put(R.id.l_more, 10);
    viewIdToIndex.put(R.id.l_record, 11);
    viewIdToIndex.put(R.id.l_score, 12);
    viewIdToIndex.put(R.id.l_hall, 13);
    viewIdToIndex.put(R.id.l_order_sub, 14);
    viewIdToIndex.put(R.id.l_invite_entry_top, 15);
    viewIdToIndex.put(R.id.l_invite_entry_bottom, 16);
    viewIdToIndex.put(R.id.l_preference, 17);
    viewIdToIndex.put(R.id.l_card, 18);
    viewIdToIndex.put(R.id.l_customer, 19);
    viewIdToIndex.put(R.id.l_heat_map, 20);
    viewIdToIndex.put(R.id.l_setting, 21);
    viewIdToIndex.put(R.id.l_out, 22);
  }

  /**
   * 0x1 marks a pending full rebind and 0 means up to date. It is read and written only inside
   * this class's synchronized(this) blocks.
   */
  public long dirtyFlags;

  public ActivityMyBindingImpl(Object component, View view, int dirtyIndex,
      AppCompatTextView changePhone, AppCompatImageView ivBack, AppCompatImageView ivHead,
      AppCompatImageView ivOrderReady, AppCompatImageView ivWallet, LinearLayout lCard,
      LinearLayout lCustomer, LinearLayout lHall, LinearLayout lHeatMap,
      LinearLayout lInviteEntryBottom, LinearLayout lInviteEntryTop, ConstraintLayout lMore,
      LinearLayout lOrderSub, ShadowLayout lOut, LinearLayout lPreference, LinearLayout lRecord,
      LinearLayout lScore, LinearLayout lSetting, AppCompatTextView tvMore, AppCompatTextView tvName,
      AppCompatTextView tvPhone, View vStatusBar) {
    super(component, view, dirtyIndex, changePhone, ivBack, ivHead, ivOrderReady, ivWallet, lCard, lCustomer, lHall, lHeatMap, lInviteEntryBottom, lInviteEntryTop, lMore, lOrderSub, lOut, lPreference, lRecord, lScore, lSetting, tvMore, tvName, tvPhone, vStatusBar);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    // Called outside the lock, after the flag is set, so the rebind it schedules already finds the
    // flag raised.
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Returns true for any id without storing anything, as this binding declares no variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every field, as the binding observes none.
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole rebind, since no expressions are bound. Afterwards
      // hasPendingBindings returns false until invalidateAll runs again.
      this.dirtyFlags = 0;
    }
  }
}
