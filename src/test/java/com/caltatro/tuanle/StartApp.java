package com.caltatro.tuanle;

import com.caltatro.tuanle.universal.MainFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command (`mvn -B -q test -Dtest=StartApp`): runs the stand-in server,
 * starts the launcher activity as Android would and prints the texts the first screen shows.
 * Its name keeps it out of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        StandIn standIn = StandIn.start();
        try {
            MainFragmentActivity main = standIn.startApp();
            System.out.println("== " + main.getTitle() + ": the first screen shows ==");
            for (String text : StandIn.texts(main.getWindow().getDecorView())) {
                System.out.println(text);
            }
        } finally {
            standIn.stop();
        }
    }
}
