package com.bratevex.master.ui.report;

import android.view.View;
import android.view.ViewGroup;

import app.binding.ActivityReportBinding;

/**
 * Handles a tap on one star of the rating row.
 */
public final class StarClickListener implements View.OnClickListener {
    public final ActivityReportBinding binding;
    public final ReportActivity activity;
    public final int starIndex;

    public StarClickListener(ActivityReportBinding binding, ReportActivity reportActivity, int i) {
        this.binding = binding;
        this.activity = reportActivity;
        this.starIndex = i;
    }

    @Override
    public final void onClick(View view) {
        int i;
        ActivityReportBinding binding = this.binding;
        ReportActivity activity = this.activity;
        int starIndex = this.starIndex;
        ViewGroup viewGroup = binding.starLayout;
        int childCount = viewGroup.getChildCount();
        // An empty star row skips the selection loop, but the rating is still submitted.
        if (childCount > 0) {
            i = 0;
            while (true) {
                int i3 = i + 1;
                View childAt = viewGroup.getChildAt(i);
                // Select every star up to and including the clicked one.
                childAt.setSelected(i <= starIndex);
                if (i3 >= childCount) {
                    break;
                }
                i = i3;
            }
        }
        // starIndex is zero-based, so the rating sent is one higher. Example: tapping the third
        // star sends 3.
        activity.onClickStar(starIndex + 1);
    }
}
