/*
 * Gives the tab layout a fixed title and no icons.
 */
package com.caltatro.tuanle.common.entity;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * A tab that shows only a title (no icons).
 */
public class MyTabEntity implements CustomTabEntity {
    private String title;

    public MyTabEntity(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        // 0 is never a valid resource id, so the tab has no selected icon.
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
