/*
 * Maps this module's fifteen layout resources to their binding classes and links other modules'
 * mappers. A layout id from R.layout is first turned into a dense local constant through
 * layoutIds. getDataBinder then switches on that constant and checks the root view's tag string.
 * It uses BindingMapping.mapBindings to collect the tagged views into an Object array, and passes
 * the cast entries to the matching binding constructor before initialising the new binding.
 * getLayoutId works the other way, from a tag string back to an R.layout id. convertBrIdToString
 * and collectDependencies answer from fixed tables and lists, so the only state is in static
 * tables that are filled once at class load.
 */
package com.valroren.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.BindingMapping;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valroren.common.view.ColorSizeTextView;
import com.valroren.common.view.EmptyDataView;
import com.valroren.common.view.NestedScrollableHost;
import com.valroren.common.view.TitleBar;
import com.valroren.framework.weights.ClearEditText;
import com.valroren.main.databinding.ActivityArticleBindingImpl;
import com.valroren.main.databinding.ActivityControlRoomSearchBindingImpl;
import com.valroren.main.databinding.ActivityDriverListBindingImpl;
import com.valroren.main.databinding.ActivityImagePreviewBindingImpl;
import com.valroren.main.databinding.ActivityMainBindingImpl;
import com.valroren.main.databinding.ActivitySelectCityBindingImpl;
import com.valroren.main.databinding.FragmentArticleListBindingImpl;
import com.valroren.main.databinding.FragmentCategoryBindingImpl;
import com.valroren.main.databinding.FragmentCategorySecondBindingImpl;
import com.valroren.main.databinding.FragmentControlRoomBindingImpl;
import com.valroren.main.databinding.FragmentHomeBindingImpl;
import com.valroren.main.databinding.FragmentHomeVideoBindingImpl;
import com.valroren.main.databinding.FragmentMineBindingImpl;
import com.valroren.main.databinding.FragmentSystemBindingImpl;
import com.valroren.main.databinding.LayoutControlRoomSearchBinding;
import com.valroren.main.databinding.LayoutControlRoomSearchBindingImpl;
import com.valroren.main.view.LetterListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every lookup here reads the static tables below and keeps no per-instance state, so any number
 * of instances give the same answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants run from 1 to 15 with no gaps. They must stay above zero because
   * SparseIntArray.get returns 0 for an absent key, and getDataBinder treats 0 as "not this
   * module's layout".
   */
  private static final int LAYOUT_ACTIVITYARTICLE = 1;

  private static final int LAYOUT_ACTIVITYCONTROLROOMSEARCH = 2;

  private static final int LAYOUT_ACTIVITYDRIVERLIST = 3;

  private static final int LAYOUT_ACTIVITYIMAGEPREVIEW = 4;

  private static final int LAYOUT_ACTIVITYMAIN = 5;

  private static final int LAYOUT_ACTIVITYSELECTCITY = 6;

  private static final int LAYOUT_FRAGMENTARTICLELIST = 7;

  private static final int LAYOUT_FRAGMENTCATEGORY = 8;

  private static final int LAYOUT_FRAGMENTCATEGORYSECOND = 9;

  private static final int LAYOUT_FRAGMENTCONTROLROOM = 10;

  private static final int LAYOUT_FRAGMENTHOME = 11;

  private static final int LAYOUT_FRAGMENTHOMEVIDEO = 12;

  private static final int LAYOUT_FRAGMENTMINE = 13;

  private static final int LAYOUT_FRAGMENTSYSTEM = 14;

  private static final int LAYOUT_LAYOUTCONTROLROOMSEARCH = 15;

  /**
   * Translates an R.layout id into one of the local constants above, with an initial capacity of
   * 15 to match the fifteen entries. It is public and mutable, so a put elsewhere would change
   * which layouts this mapper claims.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(15);

  static {
    // Each R.layout id is paired with its constant. A layout added here also needs a case in
    // getDataBinder and a tag in InnerLayoutIdLookup, or binding it ends in a null result or an
    // exception.
    layoutIds.put(R.layout.activity_article, LAYOUT_ACTIVITYARTICLE);
    layoutIds.put(R.layout.activity_control_room_search, LAYOUT_ACTIVITYCONTROLROOMSEARCH);
    layoutIds.put(R.layout.activity_driver_list, LAYOUT_ACTIVITYDRIVERLIST);
    layoutIds.put(R.layout.activity_image_preview, LAYOUT_ACTIVITYIMAGEPREVIEW);
    layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIds.put(R.layout.activity_select_city, LAYOUT_ACTIVITYSELECTCITY);
    layoutIds.put(R.layout.fragment_article_list, LAYOUT_FRAGMENTARTICLELIST);
    layoutIds.put(R.layout.fragment_category, LAYOUT_FRAGMENTCATEGORY);
    layoutIds.put(R.layout.fragment_category_second, LAYOUT_FRAGMENTCATEGORYSECOND);
    layoutIds.put(R.layout.fragment_control_room, LAYOUT_FRAGMENTCONTROLROOM);
    layoutIds.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    layoutIds.put(R.layout.fragment_home_video, LAYOUT_FRAGMENTHOMEVIDEO);
    layoutIds.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    layoutIds.put(R.layout.fragment_system, LAYOUT_FRAGMENTSYSTEM);
    layoutIds.put(R.layout.layout_control_room_search, LAYOUT_LAYOUTCONTROLROOMSEARCH);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id gives 0 here, and so skips straight to the null return.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root tag is read once and then compared against the expected layout string in every
      // case below.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYARTICLE: {
          // The expected string uses the same "layout/<name>_0" form as the keys of
          // InnerLayoutIdLookup, so getLayoutId and this check agree on one tag per layout.
          if ("layout/activity_article_0".equals(tag)) {
            // The 6 is the size of the returned array, and each tagged view lands at its own
            // index. Index 0 is the root, which is why the constructor takes indexes 1 to 5. The
            // casts that follow must match the view types at those indexes, or a
            // ClassCastException is thrown here.
            Object[] bindings = BindingMapping.mapBindings(component, view, 6, null,
                ActivityArticleBindingImpl.viewIdToIndex);
            // The third argument is 0, so this binding starts with no tracked local fields. The
            // view arguments follow the constructor's parameter order, not index order; for
            // example, the ViewPager2 is bindings[5].
            ActivityArticleBindingImpl binding = new ActivityArticleBindingImpl(component, view, 0,
                (AppCompatImageView) bindings[4], (LinearLayout) bindings[2], (TabLayout) bindings[3],
                (TitleBar) bindings[1], (ViewPager2) bindings[5]);
            // Setting -1L turns on all 64 bits of the dirty mask before any view is touched. This
            // binding class names the field dirtyFlags, while most others use mDirtyFlags.
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            // Attaches the binding to the root view so library lookups such as
            // DataBindingUtil.getBinding can find it. This is done only after the layout tag has
            // been checked and the root's plain tag cleared.
            BindingMapping.setRootTag(binding, view);
            // invalidateAll comes last, once the views, the dirty mask and the root tag are all in
            // place.
            binding.invalidateAll();
            return binding;
          }
          // Reached when the layout id is known but the root carries a different tag string. The
          // received tag is included in the message.
          throw new IllegalArgumentException("The tag for activity_article is invalid. Received: " + tag);
        }
        // The only case here with an included layout. It is also the only one that passes a
        // non-null includes table and a local field count of 1.
        case  LAYOUT_ACTIVITYCONTROLROOMSEARCH: {
          if ("layout/activity_control_room_search_0".equals(tag)) {
            // The 43 slots hold the root, the included binding and the tagged views. The included
            // layout is mapped as a LayoutControlRoomSearchBinding at index 2 rather than as a
            // plain view.
            Object[] bindings = BindingMapping.mapBindings(component, view, 43,
                ActivityControlRoomSearchBindingImpl.sIncludes, ActivityControlRoomSearchBindingImpl.sViewsWithIds);
            // Indexes are given out of order to match the parameter list. For example, the
            // RecyclerView is bindings[40] and the EmptyDataView bindings[42].
            ActivityControlRoomSearchBindingImpl binding = new ActivityControlRoomSearchBindingImpl(component, view, 1,
                (LayoutControlRoomSearchBinding) bindings[2],
                (ClearEditText) bindings[18], (ClearEditText) bindings[19], (ImageView) bindings[34],
                (ImageView) bindings[38], (ShadowLayout) bindings[33], (ShadowLayout) bindings[8],
                (ShadowLayout) bindings[15], (LinearLayout) bindings[4], (LinearLayout) bindings[16],
                (LinearLayout) bindings[26], (LinearLayout) bindings[30], (LinearLayout) bindings[28],
                (LinearLayout) bindings[20], (LinearLayout) bindings[24], (LinearLayout) bindings[22],
                (RecyclerView) bindings[40], (NestedScrollView) bindings[7], (ClearEditText) bindings[5],
                (TitleBar) bindings[3], (TextView) bindings[10], (TextView) bindings[27], (TextView) bindings[9],
                (TextView) bindings[31], (TextView) bindings[17], (TextView) bindings[14], (TextView) bindings[41],
                (TextView) bindings[35], (TextView) bindings[37], (TextView) bindings[12], (TextView) bindings[36],
                (TextView) bindings[39], (TextView) bindings[29], (TextView) bindings[21], (TextView) bindings[25],
                (TextView) bindings[6], (TextView) bindings[23], (TextView) bindings[11], (TextView) bindings[13],
                (ColorSizeTextView) bindings[32], (EmptyDataView) bindings[42]);
            binding.mDirtyFlags = -1L;
            // Links the included confirmDriverItem binding to this binding as its containing
            // binding. This has to happen before invalidateAll so the child is known when the
            // first pass runs.
            BindingMapping.setContainedBinding(binding, binding.confirmDriverItem);
            ((ConstraintLayout) bindings[0]).setTag(null);
            ((ShadowLayout) bindings[1]).setTag(null);
            // The tag on the ShadowLayout at index 1 was cleared just above, because that view was
            // tagged for mapping but is not passed to the constructor.
            BindingMapping.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_control_room_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRIVERLIST: {
          // Nine slots, where index 0 is the ConstraintLayout root and indexes 1 to 8 go to the
          // constructor.
          if ("layout/activity_driver_list_0".equals(tag)) {
            Object[] bindings = BindingMapping.mapBindings(component, view, 9, null,
                ActivityDriverListBindingImpl.sViewsWithIds);
            ActivityDriverListBindingImpl binding = new ActivityDriverListBindingImpl(component, view, 0,
                (LinearLayout) bindings[3], (SmartRefreshLayout) bindings[6], (RecyclerView) bindings[7],
                (ClearEditText) bindings[4], (TabLayout) bindings[2], (TitleBar) bindings[1],
                (TextView) bindings[5], (EmptyDataView) bindings[8]);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            BindingMapping.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_driver_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEPREVIEW: {
          if ("layout/activity_image_preview_0".equals(tag)) {
            // The smallest case here: three slots, with the root cleared and two views passed on.
            Object[] bindings = BindingMapping.mapBindings(component, view, 3, null,
                ActivityImagePreviewBindingImpl.sViewsWithIds);
            ActivityImagePreviewBindingImpl binding = new ActivityImagePreviewBindingImpl(component, view, 0,
                (AppCompatImageView) bindings[2], (TitleBar) bindings[1]);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            BindingMapping.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_image_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            // In this layout the root at index 0 is also passed to the constructor, as the
            // container field. So 25 slots cover the root plus indexes 1 to 24.
            Object[] bindings = BindingMapping.mapBindings(component, view, 25, null,
                ActivityMainBindingImpl.sViewsWithIds);
            ActivityMainBindingImpl binding = new ActivityMainBindingImpl(component, view, 0,
                (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[3], (LinearLayout) bindings[21],
                (ConstraintLayout) bindings[13], (ShadowLayout) bindings[23], (LinearLayout) bindings[17],
                (LinearLayout) bindings[19], (LinearLayout) bindings[5], (LinearLayout) bindings[16],
                (LinearLayout) bindings[18], (ConstraintLayout) bindings[1], (LinearLayout) bindings[15],
                (LinearLayout) bindings[14], (SmartRefreshLayout) bindings[12], (RecyclerView) bindings[20],
                (TextView) bindings[24], (TextView) bindings[6], (ColorSizeTextView) bindings[9],
                (ColorSizeTextView) bindings[7], (TextView) bindings[8], (ColorSizeTextView) bindings[11],
                (ShadowLayout) bindings[22], (ColorSizeTextView) bindings[10], (TextView) bindings[4],
                (View) bindings[2]);
            binding.mDirtyFlags = -1L;
            // The root's tag is cleared through binding.container, which holds the same object as
            // bindings[0], instead of through a fresh cast.
            binding.container.setTag(null);
            BindingMapping.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTCITY: {
          if ("layout/activity_select_city_0".equals(tag)) {
            // Here the root at index 0 is a LinearLayout, not a ConstraintLayout, so the cast on
            // the tag-clearing line differs from the other cases.
            Object[] bindings = BindingMapping.mapBindings(component, view, 10, null,
                ActivitySelectCityBindingImpl.sViewsWithIds);
            // The View at index 1 is the last constructor argument. The ListViews at indexes 5 and
            // 7 take different positions in the list.
            ActivitySelectCityBindingImpl binding = new ActivitySelectCityBindingImpl(component, view, 0,
                (TextView) bindings[8], (TextView) bindings[9], (ListView) bindings[7], (EditText) bindings[4],
                (TitleBar) bindings[2], (FrameLayout) bindings[3], (LetterListView) bindings[6],
                (ListView) bindings[5], (View) bindings[1]);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            BindingMapping.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_select_city is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTARTICLELIST: {
          if ("layout/fragment_article_list_0".equals(tag)) {
            // Same steps as the other cases: three slots, a RecyclerView at index 2 and a
            // SmartRefreshLayout at index 1.
            Object[] bindings = BindingMapping.mapBindings(component, view, 3, null,
                FragmentArticleListBindingImpl.sViewsWithIds);
            FragmentArticleListBindingImpl binding = new FragmentArticleListBindingImpl(component, view, 0,
                (RecyclerView) bindings[2], (SmartRefreshLayout) bindings[1]);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            BindingMapping.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_article_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORY: {
          if ("layout/fragment_category_0".equals(tag)) {
            // Five slots. The plain View at index 1 comes first among the constructor arguments.
            Object[] bindings = BindingMapping.mapBindings(component, view, 5, null,
                FragmentCategoryBindingImpl.sViewsWithIds);
            FragmentCategoryBindingImpl binding = new FragmentCategoryBindingImpl(component, view, 0,
                (View) bindings[1], (RecyclerView) bindings[2], (EmptyDataView) bindings[4],
                (ViewPager2) bindings[3]);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            BindingMapping.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORYSECOND: {
          if ("layout/fragment_category_second_0".equals(tag)) {
            // The root at index 0 is cast to NestedScrollableHost before its tag is cleared, so a
            // change to the layout's root type must change that cast too.
            Object[] bindings = BindingMapping.mapBindings(component, view, 3, null,
                FragmentCategorySecondBindingImpl.sViewsWithIds);
            FragmentCategorySecondBindingImpl binding = new FragmentCategorySecondBindingImpl(component, view, 0,
                (RecyclerView) bindings[1], (EmptyDataView) bindings[2]);
            binding.mDirtyFlags = -1L;
            ((NestedScrollableHost) bindings[0]).setTag(null);
            BindingMapping.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_category_second is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTROLROOM: {
          if ("layout/fragment_control_room_0".equals(tag)) {
            // Six slots. The views reach the constructor in the order 1, 4, 5, 2, 3.
            Object[] bindings = BindingMapping.mapBindings(component, view, 6, null,
                FragmentControlRoomBindingImpl.sViewsWithIds);
            FragmentControlRoomBindingImpl binding = new FragmentControlRoomBindingImpl(component, view, 0,
                (LinearLayout) bindings[1], (SmartRefreshLayout) bindings[4], (RecyclerView) bindings[5],
                (ClearEditText) bindings[2], (EmptyDataView) bindings[3]);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            BindingMapping.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_control_room is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            // Seven slots. The SmartRefreshLayout is at index 1 and the ViewPager2 at index 6.
            Object[] bindings = BindingMapping.mapBindings(component, view, 7, null,
                FragmentHomeBindingImpl.sViewsWithIds);
            FragmentHomeBindingImpl binding = new FragmentHomeBindingImpl(component, view, 0,
                (AppCompatImageView) bindings[5], (LinearLayout) bindings[3], (SmartRefreshLayout) bindings[1],
                (View) bindings[2], (TabLayout) bindings[4], (ViewPager2) bindings[6]);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            BindingMapping.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEVIDEO: {
          if ("layout/fragment_home_video_0".equals(tag)) {
            // Four slots: refresh layout, list and empty view at indexes 1 to 3.
            Object[] bindings = BindingMapping.mapBindings(component, view, 4, null,
                FragmentHomeVideoBindingImpl.sViewsWithIds);
            FragmentHomeVideoBindingImpl binding = new FragmentHomeVideoBindingImpl(component, view, 0,
                (RecyclerView) bindings[2], (SmartRefreshLayout) bindings[1], (EmptyDataView) bindings[3]);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            BindingMapping.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_home_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            // This binding class names its index table viewIdIndexes and its mask field
            // dirtyFlags. Each case has to use the member names of its own binding class.
            Object[] bindings = BindingMapping.mapBindings(component, view, 3, null,
                FragmentMineBindingImpl.viewIdIndexes);
            FragmentMineBindingImpl binding = new FragmentMineBindingImpl(component, view, 0,
                (RecyclerView) bindings[2], (SmartRefreshLayout) bindings[1]);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            BindingMapping.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSYSTEM: {
          if ("layout/fragment_system_0".equals(tag)) {
            // Uses the same viewIdIndexes and dirtyFlags names as the fragment_mine case, with
            // four slots.
            Object[] bindings = BindingMapping.mapBindings(component, view, 4, null,
                FragmentSystemBindingImpl.viewIdIndexes);
            FragmentSystemBindingImpl binding = new FragmentSystemBindingImpl(component, view, 0,
                (RecyclerView) bindings[2], (View) bindings[1], (EmptyDataView) bindings[3]);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            BindingMapping.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_system is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCONTROLROOMSEARCH: {
          // This case is reached when the layout is inflated on its own. When it appears inside
          // activity_control_room_search, that layout's mapBindings call creates it as the binding
          // at index 2.
          if ("layout/layout_control_room_search_0".equals(tag)) {
            // Fifteen slots. The ShadowLayout at index 14 is the third constructor argument.
            Object[] bindings = BindingMapping.mapBindings(component, view, 15, null,
                LayoutControlRoomSearchBindingImpl.sViewsWithIds);
            LayoutControlRoomSearchBindingImpl binding = new LayoutControlRoomSearchBindingImpl(component, view, 0,
                (EditText) bindings[6], (ImageView) bindings[4], (ShadowLayout) bindings[14],
                (LinearLayout) bindings[12], (LinearLayout) bindings[8], (LinearLayout) bindings[1],
                (LinearLayout) bindings[2], (LinearLayout) bindings[5], (RecyclerView) bindings[7],
                (TextView) bindings[9], (TextView) bindings[11], (TextView) bindings[3],
                (TextView) bindings[10], (TextView) bindings[13]);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            BindingMapping.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_control_room_search is invalid. Received: " + tag);
        }
      }
    }
    // Returned both for a layout id this mapper does not know and for a known id that fell through
    // the switch. Either way, the caller gets no binding from this mapper.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // The tag check runs only for ids found in layoutIds, so an unknown id with untagged views
    // returns null and does not throw.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // The null check comes before the map lookup, and a missing key gives a null Integer. The next
    // line turns both cases into 0 so the result is never unboxed from null.
    Integer tmpVal = tag == null ? null : InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valroren.common.DataBinderMapperImpl());
    result.add(new com.valroren.framework.DataBinderMapperImpl());
    result.add(new com.valroren.user.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table read by convertBrIdToString. It is filled once when the class is
   * first used, and its capacity of 2 matches its two entries.
   */
  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "stuName");
    }
  }

  /**
   * Holds the tag-to-layout table read by getLayoutId. Its fifteen keys must stay in step with the
   * tag strings checked in getDataBinder.
   */
  public static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      // Each key ends in "_0", matching the single tag form that getDataBinder accepts for each
      // layout.
      sKeys.put("layout/activity_article_0", R.layout.activity_article);
      sKeys.put("layout/activity_control_room_search_0", R.layout.activity_control_room_search);
      sKeys.put("layout/activity_driver_list_0", R.layout.activity_driver_list);
      sKeys.put("layout/activity_image_preview_0", R.layout.activity_image_preview);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_select_city_0", R.layout.activity_select_city);
      sKeys.put("layout/fragment_article_list_0", R.layout.fragment_article_list);
      sKeys.put("layout/fragment_category_0", R.layout.fragment_category);
      sKeys.put("layout/fragment_category_second_0", R.layout.fragment_category_second);
      sKeys.put("layout/fragment_control_room_0", R.layout.fragment_control_room);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_home_video_0", R.layout.fragment_home_video);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_system_0", R.layout.fragment_system);
      sKeys.put("layout/layout_control_room_search_0", R.layout.layout_control_room_search);
    }
  }
}
