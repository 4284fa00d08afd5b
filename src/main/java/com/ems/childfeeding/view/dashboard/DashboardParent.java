/*
 * Top-level page whose main view is the dashboard; the page passes itself as parent, so screens
 * pushed from the dashboard share it.
 */
package com.ems.childfeeding.view.dashboard;

import com.ems.framework.AbsStackView;
import com.ems.framework.BaseViewActivity;
import com.ems.framework.PageView;

public class DashboardParent extends PageView {
    public DashboardParent(BaseViewActivity activity) {
        super(activity);
    }

    @Override
    public AbsStackView onCreateMainView() {
        return new DashboardView(getContext(), this);
    }
}
