/*
 * Calls the request classes directly, using a StandIn.Recorder as the Handler, and reads each
 * answer in order with Recorder.next. Every request reports under its own what code: classify uses
 * 1000 and 1001, register uses 10, login uses 0 and account info uses 120. The user test depends
 * on call order: register, a refused login, an accepted login, and then TokenXML.saveToken. Only
 * after the token is saved does the account request answer with code 0.
 */
package com.caltatro.tuanle.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Message;

import com.caltatro.tuanle.StandIn;
import com.caltatro.tuanle.classify.third.CategoryBean;
import com.caltatro.tuanle.entity.UserAmountVO;
import com.caltatro.tuanle.entity.UserMemberVO;
import com.caltatro.tuanle.xml.TokenXML;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The request classes against the stand-in server: the answer reaches the Handler as the parsed
 * VO under the success code, a failure as a readable text under the failure code.
 */
@RunWith(RobolectricTestRunner.class)
public class BussniessTest {
    private StandIn standIn;
    /**
     * The application context is passed to every request instead of an activity.
     */
    private Application app;

    @Before
    public void setUp() {
        standIn = StandIn.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    @Test
    public void classifyListArrivesAsCategoryBeanOrFailsWithText() {
        StandIn.Recorder handler = new StandIn.Recorder();
        Bussniess.getClassifyList(app, handler);
        // next hands back recorded Messages in arrival order, so each request is paired with its
        // own answer.
        Message msg = handler.next();
        assertEquals(1000, msg.what);
        CategoryBean bean = (CategoryBean) msg.obj;
        assertEquals(0, bean.getCode());
        assertFalse(bean.getCategories().isEmpty());
        assertFalse(bean.getCategories().get(0).getCategoryList().isEmpty());

        // Stopping only the server, not the whole StandIn, makes the repeated request fail and
        // take the failure path.
        standIn.server.stop();
        Bussniess.getClassifyList(app, handler);
        msg = handler.next();
        assertEquals(1001, msg.what);
        assertTrue(msg.obj instanceof String && !((String) msg.obj).isEmpty());
    }

    @Test
    public void registeredUserLogsInAndTheTokenGoesWithMemberRequests() {
        StandIn.Recorder handler = new StandIn.Recorder();
        UserBussniess.getAccountInfo(app, handler);
        // Before any sign-in, the account request still arrives as a UserAmountVO, but with a
        // non-zero code.
        UserAmountVO signedOut = (UserAmountVO) handler.next().obj;
        assertNotEquals(0, signedOut.getCode());

        UserBussniess.register(app, handler, "13900001111", "secret1");
        Message msg = handler.next();
        assertEquals(10, msg.what);
        assertEquals(0, ((UserMemberVO) msg.obj).getCode());

        UserBussniess.login(app, handler, "13900001111", "wrong");
        msg = handler.next();
        // A wrong password comes back under the same what as a good login (0); only the VO's code
        // and its non-empty message mark the refusal.
        assertEquals(0, msg.what);
        UserMemberVO refused = (UserMemberVO) msg.obj;
        assertNotEquals(0, refused.getCode());
        assertFalse(refused.getMsg().isEmpty());

        UserBussniess.login(app, handler, "13900001111", "secret1");
        UserMemberVO vo = (UserMemberVO) handler.next().obj;
        assertEquals(0, vo.getCode());
        assertEquals("13900001111", vo.getMember().getAccount());
        // Saving the token is what lets the next account request succeed, where the same call at
        // the start of the test was refused.
        TokenXML.saveToken(vo.getToken());

        UserBussniess.getAccountInfo(app, handler);
        msg = handler.next();
        assertEquals(120, msg.what);
        assertEquals(0, ((UserAmountVO) msg.obj).getCode());
    }
}
