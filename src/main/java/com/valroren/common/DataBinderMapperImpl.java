/*
 * Maps the common module's one data-binding layout, layout_normal_recyclerview, to its binding
 * class for the data-binding runtime. getDataBinder turns the layout id into an internal code
 * through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag and builds the binding
 * from the views that BindingMapping collects. getLayoutId and convertBrIdToString answer the
 * reverse lookups. collectDependencies hands on the base-adapter and framework mappers, so their
 * layouts can be resolved as well.
 */
package com.valroren.common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.BindingMapping;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valroren.common.databinding.LayoutNormalRecyclerviewBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_LAYOUTNORMALRECYCLERVIEW = 1;

    /**
     * Maps resource layout ids to the small internal codes tested in getDataBinder.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_normal_recyclerview, LAYOUT_LAYOUTNORMALRECYCLERVIEW);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get gives 0 for a key it does not hold, and 0 never equals 1, so every
        // other layout id returns null here.
        if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) != LAYOUT_LAYOUTNORMALRECYCLERVIEW) {
            return null;
        }
        Object tag = view.getTag();
        if (!"layout/layout_normal_recyclerview_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for layout_normal_recyclerview is invalid. Received: " + tag);
        }
        // Gathers the tree's views into an array of 3 slots. Slot 1 becomes the SmartRefreshLayout
        // and slot 2 the RecyclerView below.
        Object[] bindings = BindingMapping.mapBindings(component, view, 3, null, LayoutNormalRecyclerviewBindingImpl.sViewsWithIds);
        LayoutNormalRecyclerviewBindingImpl binding = new LayoutNormalRecyclerviewBindingImpl(component, view, 0,
                (RecyclerView) bindings[2], (SmartRefreshLayout) bindings[1]);
        // -1L sets all 64 dirty bits before invalidateAll runs.
        binding.dirtyFlags = -1L;
        view.setTag(null);
        // The tag slot freed on the line above now links the root view to this binding.
        BindingMapping.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts with several root views are not mapped, so this always returns null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Any tag other than this layout's gives 0.
        return "layout/layout_normal_recyclerview_0".equals(tag) ? R.layout.layout_normal_recyclerview : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only BR._all, id 0, has a name; every other id gives null.
        return localId == BR._all ? "_all" : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The base adapters come first, then the framework module's mapper.
        List<DataBinderMapper> result = new ArrayList<>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.valroren.framework.DataBinderMapperImpl());
        return result;
    }
}
