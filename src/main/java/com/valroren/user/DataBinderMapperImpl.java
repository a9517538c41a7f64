/*
 * Maps the user module's layout resources to its data binding classes for Android Data Binding. A
 * layout resource id is first turned into a local index from 1 to 6 through layoutIdToIndex.
 * getDataBinder then checks the root view's tag against the expected tag string and builds the
 * matching binding from the views collected by BindingMapping.mapBindings. getLayoutId and
 * convertBrIdToString answer lookups from the two nested tables, and collectDependencies names the
 * other modules' mappers. Layouts not listed here give null or 0, which lets the runtime try those
 * other mappers.
 */
package com.valroren.user;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CalendarView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.BindingMapping;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valroren.common.view.EmptyDataView;
import com.valroren.common.view.TitleBar;
import com.valroren.user.databinding.ActivityCertificateBindingImpl;
import com.valroren.user.databinding.ActivityEnvironmentSwitchBindingImpl;
import com.valroren.user.databinding.ActivityMyBindingImpl;
import com.valroren.user.databinding.ActivityMyCollectListBindingImpl;
import com.valroren.user.databinding.ActivitySettingBindingImpl;
import com.valroren.user.databinding.DialogPickerCalendarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as a layout that is not in this module.
   */
  private static final int LAYOUT_ACTIVITYCERTIFICATE = 1;

  private static final int LAYOUT_ACTIVITYENVIRONMENTSWITCH = 2;

  private static final int LAYOUT_ACTIVITYMY = 3;

  private static final int LAYOUT_ACTIVITYMYCOLLECTLIST = 4;

  private static final int LAYOUT_ACTIVITYSETTING = 5;

  private static final int LAYOUT_DIALOGPICKERCALENDAR = 6;

  /**
   * Maps a resource id to its local index; capacity 6 matches the six entries added in the static
   * block below.
   */
  public static final SparseIntArray layoutIdToIndex = new SparseIntArray(
      6);

  static {
    layoutIdToIndex.put(R.layout.activity_certificate, LAYOUT_ACTIVITYCERTIFICATE);
    layoutIdToIndex.put(R.layout.activity_environment_switch, LAYOUT_ACTIVITYENVIRONMENTSWITCH);
    layoutIdToIndex.put(R.layout.activity_my, LAYOUT_ACTIVITYMY);
    layoutIdToIndex.put(R.layout.activity_my_collect_list, LAYOUT_ACTIVITYMYCOLLECTLIST);
    layoutIdToIndex.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    layoutIdToIndex.put(R.layout.dialog_picker_calendar, LAYOUT_DIALOGPICKERCALENDAR);
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag or an unknown tag gives 0; for example, "layout/activity_my_0" gives
    // R.layout.activity_my.
    Integer tmpVal = tag == null ? null : InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0 and 1.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public final List collectDependencies() {
    // The data binding runtime consults these mappers too, so bindings from the base adapters,
    // common and framework modules can be found alongside this module's.
    ArrayList result = new ArrayList(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valroren.common.DataBinderMapperImpl());
    result.add(new com.valroren.framework.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id gives 0, skips every case and ends at the final return null.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      // The tag is the only way to confirm which layout the view came from, so a missing tag
      // throws rather than guessing.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCERTIFICATE: {
          // Only this exact tag string is accepted; any other tag means the view does not match
          // the layout id, and the method throws below.
          if("layout/activity_certificate_0".equals(tag)) {
            // 8 is the number of views to collect; mapBindings fills bindings[i] for each view
            // registered at index i in sViewsWithIds, and index 0 is the root.
            Object[] bindings = BindingMapping.mapBindings(component, view, 8, null,
                ActivityCertificateBindingImpl.sViewsWithIds);
            // Argument order must match the binding constructor's parameter order; each cast
            // throws ClassCastException if the view at that index has another type.
            ActivityCertificateBindingImpl binding = new ActivityCertificateBindingImpl(component, view, 0,
                (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[1],
                (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[5], (AppCompatImageView) bindings[7],
                (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[2]);
            // Setting every bit of the dirty flags marks all expressions as changed, so the first
            // binding pass evaluates each one.
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            // Storing the binding on the root view lets DataBindingUtil.getBinding return it from
            // that view later.
            BindingMapping.setRootTag(binding, view);
            // invalidateAll schedules a rebind; the views update on the next frame or on an
            // explicit executePendingBindings call.
            binding.invalidateAll();
            return binding;
          }
          // Reached when the layout id matched a case but the view's tag did not.
          throw new IllegalArgumentException("The tag for activity_certificate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYENVIRONMENTSWITCH: {
          if("layout/activity_environment_switch_0".equals(tag)) {
            // This binding class exposes its table as viewIdToIndex and its flags as dirtyFlags,
            // unlike sViewsWithIds and mDirtyFlags above, so each case must use its own class's
            // names.
            Object[] bindings = BindingMapping.mapBindings(component, view, 10, null,
                ActivityEnvironmentSwitchBindingImpl.viewIdToIndex);
            ActivityEnvironmentSwitchBindingImpl binding = new ActivityEnvironmentSwitchBindingImpl(component,
                view, 0,
                (MaterialButton) bindings[9], (AppCompatRadioButton) bindings[5],
                (AppCompatRadioButton) bindings[7], (AppCompatRadioButton) bindings[6], (RadioGroup) bindings[4],
                (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[8]);
            binding.dirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            BindingMapping.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_environment_switch is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMY: {
          if("layout/activity_my_0".equals(tag)) {
            // 23 views are collected: indexes 1 to 22 feed the constructor, and index 0 is the
            // ConstraintLayout root that is untagged below.
            Object[] bindings = BindingMapping.mapBindings(component, view, 23, null,
                ActivityMyBindingImpl.viewIdToIndex);
            ActivityMyBindingImpl binding = new ActivityMyBindingImpl(component, view, 0,
                (AppCompatTextView) bindings[6], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[3],
                (AppCompatImageView) bindings[8], (AppCompatImageView) bindings[7], (LinearLayout) bindings[18],
                (LinearLayout) bindings[19], (LinearLayout) bindings[13], (LinearLayout) bindings[20],
                (LinearLayout) bindings[16], (LinearLayout) bindings[15], (ConstraintLayout) bindings[10],
                (LinearLayout) bindings[14], (ShadowLayout) bindings[22], (LinearLayout) bindings[17],
                (LinearLayout) bindings[11], (LinearLayout) bindings[12], (LinearLayout) bindings[21],
                (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5],
                (View) bindings[1]);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            BindingMapping.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_my is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYCOLLECTLIST: {
          if("layout/activity_my_collect_list_0".equals(tag)) {
            // 5 views: the root at index 0, and the RecyclerView, SmartRefreshLayout, TitleBar and
            // EmptyDataView at 3, 2, 1 and 4.
            Object[] bindings = BindingMapping.mapBindings(component, view, 5, null,
                ActivityMyCollectListBindingImpl.sViewsWithIds);
            ActivityMyCollectListBindingImpl binding = new ActivityMyCollectListBindingImpl(component, view, 0,
                (RecyclerView) bindings[3], (SmartRefreshLayout) bindings[2], (TitleBar) bindings[1],
                (EmptyDataView) bindings[4]);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            BindingMapping.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_my_collect_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if("layout/activity_setting_0".equals(tag)) {
            // 16 views: indexes 1 to 15 feed the constructor in the order shown, and index 0 is
            // the LinearLayout root.
            Object[] bindings = BindingMapping.mapBindings(component, view, 16, null,
                ActivitySettingBindingImpl.sViewsWithIds);
            ActivitySettingBindingImpl binding = new ActivitySettingBindingImpl(component, view, 0,
                (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[11], (ConstraintLayout) bindings[13],
                (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[7], (ConstraintLayout) bindings[12],
                (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[10], (ConstraintLayout) bindings[8],
                (ConstraintLayout) bindings[9], (AppCompatImageView) bindings[15], (AppCompatImageView) bindings[3],
                (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[5]);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            BindingMapping.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPICKERCALENDAR: {
          if("layout/dialog_picker_calendar_0".equals(tag)) {
            // 6 views; here the root ConstraintLayout at index 0 is also passed to the
            // constructor.
            Object[] bindings = BindingMapping.mapBindings(component, view, 6, null,
                DialogPickerCalendarBindingImpl.viewIdToIndex);
            DialogPickerCalendarBindingImpl binding = new DialogPickerCalendarBindingImpl(component, view, 0,
                (CalendarView) bindings[1], (ConstraintLayout) bindings[0],
                (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[5], (View) bindings[2],
                (View) bindings[4]);
            binding.dirtyFlags = -1L;
            // Unlike the other cases, the root's tag is cleared through the binding's clRoot field
            // rather than through the bindings array.
            binding.clRoot.setTag(null);
            BindingMapping.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for dialog_picker_calendar is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layout ids not in layoutIdToIndex, so the runtime can try the dependency mappers
    // instead.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array has no first view whose tag could be read.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    // No case here builds a binding from several root views: a known id whose first view has no
    // tag throws, and every other path returns null.
    if(localizedLayoutId > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps binding-variable ids to names: 0 is the _all id that refreshes every variable, and 1 is
   * stuName.
   */
  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "stuName");
    }
  }

  /**
   * Maps each layout tag string to its resource id for getLayoutId; the six keys match the tags
   * checked in getDataBinder.
   */
  public static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_certificate_0", R.layout.activity_certificate);
      sKeys.put("layout/activity_environment_switch_0", R.layout.activity_environment_switch);
      sKeys.put("layout/activity_my_0", R.layout.activity_my);
      sKeys.put("layout/activity_my_collect_list_0", R.layout.activity_my_collect_list);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/dialog_picker_calendar_0", R.layout.dialog_picker_calendar);
    }
  }
}
