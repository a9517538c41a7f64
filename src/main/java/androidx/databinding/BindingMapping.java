package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * The module mappers build their bindings outside ViewDataBinding's subclasses; these calls reach
 * its protected steps from its own package.
 */
public final class BindingMapping {
    public static Object[] mapBindings(DataBindingComponent component, View root, int numBindings,
            ViewDataBinding.IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return ViewDataBinding.mapBindings(component, root, numBindings, includes, viewsWithIds);
    }

    public static void setRootTag(ViewDataBinding binding, View root) {
        binding.setRootTag(root);
    }

    public static void setContainedBinding(ViewDataBinding binding, ViewDataBinding contained) {
        binding.setContainedBinding(contained);
    }
}
