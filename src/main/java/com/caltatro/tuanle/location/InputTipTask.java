package com.caltatro.tuanle.location;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the input tips (suggested places) offered under the search box, in the order shown.
 */
public class InputTipTask {

    private static InputTipTask instance;

    private final List<LocationBean> beans = new ArrayList<>();

    private InputTipTask() {
    }

    public static synchronized InputTipTask getInstance(Context context) {
        if (instance == null) {
            instance = new InputTipTask();
        }
        return instance;
    }

    public List<LocationBean> getBean() {
        return beans;
    }
}
