// Stand-in for AndroidPicker's ModalDialog (not served here): a sheet at the bottom of the screen
// with a header (b) holding cancel (g), title (h) and ok (i), a line (j), then the subclass's
// header panel, first body (k), footer panel and second body (l). Ok runs confirm() and closes.
package com.github.gzuliyujiang.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.R;
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;

public abstract class ModalDialog extends Dialog {
    protected final Activity activity;
    public View b;
    public TextView g;
    public TextView h;
    public TextView i;
    public View j;
    public View k;
    public View l;
    public View headerView2;
    public View footerView;
    public TimeWheelLayout startWheelLayout;
    public TimeWheelLayout endWheelLayout;

    public ModalDialog(Activity activity) {
        this(activity, R.style.DialogTheme_Sheet);
    }

    public ModalDialog(Activity activity, int themeResId) {
        super(activity, themeResId);
        this.activity = activity;
        float density = activity.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout header = new LinearLayout(activity);
        header.setGravity(Gravity.CENTER_VERTICAL);
        int padding = Math.round(15 * density);
        header.setPadding(padding, padding, padding, padding);
        g = new TextView(activity);
        g.setText(android.R.string.cancel);
        h = new TextView(activity);
        h.setGravity(Gravity.CENTER);
        i = new TextView(activity);
        i.setText(android.R.string.ok);
        header.addView(g);
        header.addView(h, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        header.addView(i);
        b = header;
        root.addView(b, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        j = new View(activity);
        j.setBackgroundColor(Color.LTGRAY);
        root.addView(j, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, Math.round(density))));

        addPart(root, createHeaderView());
        k = createStartWheel();
        addPart(root, k);
        addPart(root, createFooterView());
        l = createEndWheel();
        addPart(root, l);
        if (k instanceof TimeWheelLayout) startWheelLayout = (TimeWheelLayout) k;
        if (l instanceof TimeWheelLayout) endWheelLayout = (TimeWheelLayout) l;

        g.setOnClickListener(v -> dismiss());
        i.setOnClickListener(v -> {
            confirm();
            dismiss();
        });
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static void addPart(LinearLayout root, View part) {
        if (part == null) return;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        root.addView(part, params);
    }

    protected View createHeaderView() {
        return null;
    }

    protected abstract View createStartWheel();

    protected View createFooterView() {
        return null;
    }

    protected View createEndWheel() {
        return null;
    }

    protected abstract void confirm();
}
