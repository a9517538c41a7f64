package com.valroren.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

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
import com.valroren.main.databinding.LayoutControlRoomSearchBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local switch keys for the layouts of this module. Keep them unique and above zero, because 0
   * is what layoutIds yields for an unknown layout id.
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
   * Keyed by R.layout id and valued by the local constants above. The capacity of 15 matches the
   * fifteen entries put below. Every layout added here needs a matching case in getDataBinder.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(15);

  static {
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
    int localizedLayoutId = layoutIds.get(layoutId);
    // Zero is reserved. SparseIntArray.get returns 0 for a layout id that was never put, so the
    // local constants start at 1. A layout from another module falls through to the null return
    // instead of reaching the switch.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // Every layout handled here is expected to have a root view carrying its name tag. A view
        // with no tag fails hard here instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYARTICLE: {
          // The tag carries the layout name plus a "_0" suffix, and only this exact string is
          // accepted. A view inflated from another layout that shares the id ends up in the
          // exception below instead.
          if ("layout/activity_article_0".equals(tag)) {
            return ActivityArticleBindingImpl.create(component, view);
          }
          // A tag that is present but does not match is reported with the received value in the
          // message. A missing tag never gets here, because it is rejected before the switch.
          throw new IllegalArgumentException("The tag for activity_article is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTROLROOMSEARCH: {
          if ("layout/activity_control_room_search_0".equals(tag)) {
            return ActivityControlRoomSearchBindingImpl.create(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_control_room_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRIVERLIST: {
          if ("layout/activity_driver_list_0".equals(tag)) {
            return ActivityDriverListBindingImpl.create(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_driver_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEPREVIEW: {
          if ("layout/activity_image_preview_0".equals(tag)) {
            return ActivityImagePreviewBindingImpl.create(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return ActivityMainBindingImpl.create(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTCITY: {
          if ("layout/activity_select_city_0".equals(tag)) {
            return ActivitySelectCityBindingImpl.create(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_city is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTARTICLELIST: {
          if ("layout/fragment_article_list_0".equals(tag)) {
            return FragmentArticleListBindingImpl.create(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_article_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORY: {
          if ("layout/fragment_category_0".equals(tag)) {
            return FragmentCategoryBindingImpl.create(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORYSECOND: {
          if ("layout/fragment_category_second_0".equals(tag)) {
            return FragmentCategorySecondBindingImpl.create(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_category_second is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTROLROOM: {
          if ("layout/fragment_control_room_0".equals(tag)) {
            return FragmentControlRoomBindingImpl.create(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_control_room is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return FragmentHomeBindingImpl.create(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEVIDEO: {
          if ("layout/fragment_home_video_0".equals(tag)) {
            return FragmentHomeVideoBindingImpl.create(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return FragmentMineBindingImpl.create(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSYSTEM: {
          if ("layout/fragment_system_0".equals(tag)) {
            return FragmentSystemBindingImpl.create(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_system is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCONTROLROOMSEARCH: {
          if ("layout/layout_control_room_search_0".equals(tag)) {
            return LayoutControlRoomSearchBindingImpl.create(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_control_room_search is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are not in layoutIds. The caller receives null rather than
    // an exception.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before views[0] is read.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked. With views non-empty, index 0 always exists.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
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
   * The table lives in a static initializer, so it is built once, when this class is first
   * initialized.
   */
  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Maps binding variable ids to their names. Id 0 is "_all" and id 1 is "stuName".
      sKeys.put(0, "_all");
      sKeys.put(1, "stuName");
    }
  }

  /**
   * Reverse of the tag strings, mapping each tag back to its R.layout id. Like layoutIds, it has
   * 15 entries and a capacity of 15.
   */
  public static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      // Each key must match the tag string tested in the corresponding getDataBinder case exactly,
      // including the "_0" suffix, or the two lookups disagree.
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
