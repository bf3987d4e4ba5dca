/*
 * Handles a click on one star of the report screen's rating row: it marks the stars up to and
 * including that one as selected, then reports a rating that starts at one to the activity.
 */
package com.bratevex.master.ui.report;

import android.view.View;
import android.view.ViewGroup;

import app.binding.ActivityReportBinding;

public final class StarClickListener implements View.OnClickListener {
    public final ActivityReportBinding binding;
    public final ReportActivity activity;
    public final int starIndex;

    public StarClickListener(ActivityReportBinding binding, ReportActivity reportActivity, int starIndex) {
        this.binding = binding;
        this.activity = reportActivity;
        this.starIndex = starIndex;
    }

    @Override
    public final void onClick(View view) {
        int i;
        ViewGroup starLayout = binding.starLayout;
        int childCount = starLayout.getChildCount();
        // An empty star row skips the loop but still reports the rating.
        if (childCount > 0) {
            i = 0;
            while (true) {
                int next = i + 1;
                View star = starLayout.getChildAt(i);
                // Select every star up to and including the clicked one.
                star.setSelected(i <= starIndex);
                if (next >= childCount) {
                    break;
                }
                i = next;
            }
        }
        // starIndex counts from zero, so clicking the third star (index 2) selects children 0 to 2
        // and reports 3.
        activity.onClickStar(starIndex + 1);
    }
}
