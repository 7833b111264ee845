/*
 * The constructor inflates pop_enter_password, wires the close button and a twelve-key grid, draws
 * the empty dot row and then builds the PopupWindow. Every key tap goes through onKey, which edits
 * the shared mPassword buffer, redraws the dots with showPassword and, once the buffer holds six
 * digits, calls inputFinish. inputFinish dismisses the window and notifies the listener. The typed
 * password is not passed on, so the listener learns only that input finished.
 */
package com.caltatro.tuanle.keybord.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caltatro.tuanle.R;
import com.caltatro.tuanle.keybord.OnPasswordInputFinish;

/**
 * 描述：输入支付密码的弹窗（数字键盘），输满 6 位后关闭并回调 passWordSuccess
 * <p>
 * It holds its PopupWindow rather than extending it: with only showAtLocation(View, ...) here,
 * a caller can pass findViewById(...) directly, which PopupWindow's View/IBinder overloads make
 * ambiguous.
 */
public class PopEnterPassword implements OnPasswordInputFinish {

    /** 密码位数 */
    private static final int PASSWORD_LENGTH = 6;
    /** 键盘第 10 个键为空，第 12 个键为删除 */
    private static final int KEY_EMPTY = 9;
    private static final int KEY_DELETE = 11;

    private final IEnterPassWordListener mListener;
    private final StringBuilder mPassword = new StringBuilder();
    private final TextView tvPassword;
    private final PopupWindow mPopupWindow;

    public interface IEnterPassWordListener {
        void passWordSuccess();
    }

    public PopEnterPassword(Activity context, IEnterPassWordListener listener) {
        mListener = listener;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_enter_password, null);
        tvPassword = view.findViewById(R.id.pop_enter_password_tv_password);
        view.findViewById(R.id.pop_enter_password_tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mPopupWindow is assigned later in the constructor, but this click can only
                // arrive after the window is shown, and by then the field is set.
                mPopupWindow.dismiss();
            }
        });
        // The order of the keys matters: index 9 is the blank key and index 11 the delete key,
        // matching KEY_EMPTY and KEY_DELETE, and every other label is a digit to append.
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0",
                context.getString(R.string.pop_enter_password_delete)};
        GridView gvKeyboard = view.findViewById(R.id.pop_enter_password_gv_keyboard);
        gvKeyboard.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, keys));
        gvKeyboard.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The key's label is passed along, so the digit appended is exactly the one shown
                // on the key.
                onKey(position, (String) parent.getItemAtPosition(position));
            }
        });
        // Fills the row with six hollow dots before the first tap.
        showPassword();

        // The last argument makes the window focusable, so it takes touch input for the keyboard.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    /**
     * 在 parent 所在窗口中显示
     */
    public void showAtLocation(View parent, int gravity, int x, int y) {
        mPopupWindow.showAtLocation(parent, gravity, x, y);
    }

    private void onKey(int position, String key) {
        // The blank key changes nothing, not even the dot row.
        if (position == KEY_EMPTY) {
            return;
        }
        if (position == KEY_DELETE) {
            // Delete on an empty buffer does nothing to the buffer, but the dots are still redrawn
            // below.
            if (mPassword.length() > 0) {
                mPassword.deleteCharAt(mPassword.length() - 1);
            }
        } else if (mPassword.length() < PASSWORD_LENGTH) {
            // The length guard keeps the buffer at six digits or fewer, so the dot row never needs
            // more than six dots.
            mPassword.append(key);
        }
        showPassword();
        // Example: after typing 1, 2, 3, 4, 5 and 6, the sixth tap brings the length to 6 and
        // calls inputFinish("123456").
        if (mPassword.length() == PASSWORD_LENGTH) {
            inputFinish(mPassword.toString());
        }
    }

    /**
     * 已输入的位显示实心圆点，未输入的显示空心圆点
     */
    private void showPassword() {
        StringBuilder dots = new StringBuilder();
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            // Example: with "12" entered, i = 0 and 1 give filled dots and i = 2 to 5 give hollow
            // ones, so the row shows two filled dots and then four hollow ones.
            dots.append(i < mPassword.length() ? "●" : "○");
        }
        tvPassword.setText(dots);
    }

    @Override
    public void inputFinish(String password) {
        // The window is dismissed before the listener is called, so it is already closed when the
        // listener acts.
        mPopupWindow.dismiss();
        mListener.passWordSuccess();
    }
}
