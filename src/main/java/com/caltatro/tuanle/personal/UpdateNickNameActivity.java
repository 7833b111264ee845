/*
 * Edits the nickname. The field is prefilled from the "nick" extra with the cursor at the end, and
 * the title-bar confirm button returns the edited text as the "nick" extra with RESULT_OK.
 */
package com.caltatro.tuanle.personal;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.caltatro.tuanle.R;
import com.caltatro.tuanle.common.base.BaseActivity;

/**
 * 描述：修改姓名
 */

public class UpdateNickNameActivity extends BaseActivity {
    private String nickName;
    @BindView(R.id.et_nick_name)
    EditText etNickName;

    @Override
    public void setLayout() {
        setTitle(getString(R.string.update_nick_name));
        mTvRight.setText(R.string.common_sure);
        mTvRight.setTextColor(getResources().getColor(R.color.color_font_black));
        mTvRight.setVisibility(View.VISIBLE);
        setContentView(R.layout.activity_update_nick_name);
    }

    @Override
    public void initMember() {
        // The extra may be absent, giving null.
        nickName = (String)getIntent().getSerializableExtra("nick");
        etNickName.setText(nickName);
        try {
            // Puts the cursor after the last character, e.g. "Tom" gives 3, or 0 when there is no
            // name. Any exception is printed and ignored.
            etNickName.setSelection(nickName!=null?nickName.length():0);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void setHandler() {

    }

    @Override
    public void setListener() {
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns the text exactly as typed. It is not trimmed or checked, so an empty
                // string can be returned.
                nickName = etNickName.getText().toString();
                returnBack(nickName);
            }
        });
    }

    private void returnBack(String nick) {
        Intent intent = new Intent();
        intent.putExtra("nick",nick);
        setResult(RESULT_OK,intent);
        finish();
    }
}
