package com.caltatro.tuanle.universal;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltatro.tuanle.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainFragmentActivityTest {
    private StandIn standIn;
    private ActivityController<MainFragmentActivity> controller;

    @Before
    public void setUp() {
        standIn = StandIn.start();
    }

    @After
    public void tearDown() {
        StandIn.idle();
        if (controller != null) controller.pause().stop().destroy();
        standIn.stop();
    }

    @Test
    public void startsOnHome() {
        controller = Robolectric.buildActivity(MainFragmentActivity.class).setup();
        StandIn.settle();
        List<String> texts = StandIn.texts(controller.get().getWindow().getDecorView());
        System.out.println(texts);
        assertTrue(texts.size() > 0);
    }
}
