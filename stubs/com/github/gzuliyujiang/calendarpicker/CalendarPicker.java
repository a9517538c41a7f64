// Stand-in for AndroidPicker's CalendarPicker (not served here): a ModalDialog listing the months
// from r to s as day grids; tapping picks the start (t) and end (u) of a range, which ok hands to
// the listener (v). Minified names as the app uses them: p colours, q day cell layout, w whether
// changes redraw at once, j() redraws.
package com.github.gzuliyujiang.calendarpicker;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.gzuliyujiang.calendarpicker.core.ColorScheme;
import com.github.gzuliyujiang.calendarpicker.core.DateUtils;
import com.github.gzuliyujiang.calendarpicker.core.ItemViewProvider;
import com.github.gzuliyujiang.dialog.ModalDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarPicker extends ModalDialog {
    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};

    public boolean w;
    public ColorScheme p;
    public ItemViewProvider q;
    public Date r;
    public Date s;
    public Date t;
    public Date u;
    public OnRangeDatePickListener v;

    private List<TextView> weekViews;
    private RecyclerView recyclerView;
    private List<Object> items;

    public CalendarPicker(Activity activity) {
        super(activity);
        p = new ColorScheme();
        q = () -> R.layout.item_days;
        r = new Date();
        Calendar end = DateUtils.a(r);
        end.add(Calendar.MONTH, 12);
        s = end.getTime();
        g.setOnClickListener(view -> {
            if (v != null) v.m();
            dismiss();
        });
        w = true;
        j();
    }

    @Override
    protected View createStartWheel() {
        LinearLayout body = new LinearLayout(activity);
        body.setOrientation(LinearLayout.VERTICAL);
        LinearLayout week = new LinearLayout(activity);
        weekViews = new ArrayList<>();
        for (String day : WEEK_DAYS) {
            TextView view = new TextView(activity);
            view.setText(day);
            view.setGravity(Gravity.CENTER);
            week.addView(view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            weekViews.add(view);
        }
        body.addView(week);
        items = new ArrayList<>();
        recyclerView = new RecyclerView(activity);
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 7);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return items.get(position) instanceof String ? 7 : 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new DayAdapter());
        int height = Math.round(320 * activity.getResources().getDisplayMetrics().density);
        body.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return body;
    }

    public void j() {
        for (TextView view : weekViews) view.setTextColor(p.getWeekTextColor());
        items.clear();
        Calendar month = DateUtils.a(r);
        month.set(Calendar.DAY_OF_MONTH, 1);
        long lastMonth = monthIndex(s);
        while (monthIndex(month.getTime()) <= lastMonth) {
            items.add(month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月");
            for (int blank = month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY; blank > 0; blank--) items.add(null);
            int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int day = 1; day <= days; day++) {
                month.set(Calendar.DAY_OF_MONTH, day);
                items.add(month.getTime());
            }
            month.set(Calendar.DAY_OF_MONTH, 1);
            month.add(Calendar.MONTH, 1);
        }
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void show() {
        j();
        super.show();
    }

    @Override
    protected void confirm() {
        if (v == null) return;
        if (t == null || u == null) {
            v.d();
            return;
        }
        int startPosition = positionOf(t);
        int endPosition = positionOf(u);
        v.c(viewAt(startPosition), t.getTime(), startPosition, DateUtils.a(t).get(Calendar.DAY_OF_MONTH),
            viewAt(endPosition), u.getTime(), endPosition, DateUtils.a(u).get(Calendar.DAY_OF_MONTH));
    }

    private void pick(Date day) {
        if (t == null || u != null || dayIndex(day) < dayIndex(t)) {
            t = day;
            u = null;
        } else {
            u = day;
        }
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    private int positionOf(Date day) {
        for (int position = 0; position < items.size(); position++) {
            if (items.get(position) instanceof Date && dayIndex((Date) items.get(position)) == dayIndex(day)) return position;
        }
        return RecyclerView.NO_POSITION;
    }

    private View viewAt(int position) {
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static long dayIndex(Date date) {
        Calendar calendar = DateUtils.a(date);
        return calendar.get(Calendar.YEAR) * 400L + calendar.get(Calendar.DAY_OF_YEAR);
    }

    private static long monthIndex(Date date) {
        Calendar calendar = DateUtils.a(date);
        return calendar.get(Calendar.YEAR) * 12L + calendar.get(Calendar.MONTH);
    }

    private class DayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            return items.get(position) instanceof String ? 0 : 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            if (viewType == 0) {
                TextView title = new TextView(parent.getContext());
                title.setGravity(Gravity.CENTER);
                int padding = Math.round(10 * parent.getResources().getDisplayMetrics().density);
                title.setPadding(0, padding, 0, padding);
                view = title;
            } else {
                view = LayoutInflater.from(parent.getContext()).inflate(q.getLayoutId(), parent, false);
            }
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Object item = items.get(position);
            if (item instanceof String) {
                TextView title = (TextView) holder.itemView;
                title.setText((String) item);
                title.setTextColor(p.getMonthTitleTextColor());
                return;
            }
            TextView text = textOf(holder.itemView);
            holder.itemView.setOnClickListener(null);
            holder.itemView.setBackground(null);
            if (item == null) {
                if (text != null) text.setText("");
                return;
            }
            Date day = (Date) item;
            long index = dayIndex(day);
            boolean valid = index >= dayIndex(r) && index <= dayIndex(s);
            if (text != null) {
                text.setText(String.valueOf(DateUtils.a(day).get(Calendar.DAY_OF_MONTH)));
                text.setTextColor(!valid ? p.getDayInvalidTextColor()
                    : index == dayIndex(new Date()) ? p.getDayStressTextColor() : p.getDayNormalTextColor());
            }
            boolean selected = t != null && (index == dayIndex(t) || (u != null && index > dayIndex(t) && index <= dayIndex(u)));
            if (selected) holder.itemView.setBackgroundColor(p.getDaySelectBackgroundColor());
            if (valid) holder.itemView.setOnClickListener(view -> pick(day));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        private TextView textOf(View view) {
            if (view instanceof TextView) return (TextView) view;
            if (view instanceof ViewGroup) {
                for (int index = 0; index < ((ViewGroup) view).getChildCount(); index++) {
                    TextView found = textOf(((ViewGroup) view).getChildAt(index));
                    if (found != null) return found;
                }
            }
            return null;
        }
    }
}
