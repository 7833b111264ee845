/*
 * Lets the user pick one of three gender rows and hands the pick back to the caller as the
 * "gender" extra. initMember reads the incoming "identity" extra and marks the matching row.
 * Tapping a row updates whoChecked and redraws the marks through setCheckedStyle. The title-bar
 * confirm button returns whoChecked with RESULT_OK and closes the screen. The codes are "1" for
 * the man row, "0" for the woman row and "2" for the secret row.
 */
package com.caltatro.tuanle.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltatro.tuanle.R;
import com.caltatro.tuanle.common.base.BaseActivity;
import com.caltatro.tuanle.widget.IconFontTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：性别
 */
public class UpdateGenderActivity extends BaseActivity {
    /**
     * Current selection code and the value returned on confirm. If no "identity" extra arrives, it
     * keeps "0" even though no row shows a mark.
     */
    private String whoChecked = "0";
    @BindView(R.id.icon_man_checked)
    IconFontTextView iconManChecked;
    @BindView(R.id.icon_woman_checked)
    IconFontTextView iconWomanChecked;
    @BindView(R.id.icon_secret_checked)
    IconFontTextView iconSecretChecked;
    @Override
    public void setLayout() {
        setTitle("性别修改");
        mTvRight.setText(R.string.common_sure);
        mTvRight.setTextColor(getResources().getColor(R.color.color_font_black));
        mTvRight.setVisibility(View.VISIBLE);
        setContentView(R.layout.activity_update_gender);
    }

    @Override
    public void initMember() {
        // With no incoming value the method stops here, so no check mark is drawn.
        if(getIntent().getSerializableExtra("identity")==null){return;}
        whoChecked = (String) getIntent().getSerializableExtra("identity");
        // Normalises the incoming code: "0" and "1" are kept, and any other string, such as "5",
        // is treated as "2".
        if("0".equals(whoChecked)){
            whoChecked = "0";
            setCheckedStyle("0");
        }else if("1".equals(whoChecked)){
            whoChecked = "1";
            setCheckedStyle("1");
        }else{
            whoChecked = "2";
            setCheckedStyle("2");
        }
        List<String> strings = new ArrayList<>();
        strings.add("https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=3030276037,3455291304&fm=27&gp=0.jpg");
        strings.add("https://ss0.bdstatic.com/70cFuHSh_Q1YnxGkpoWK1HF6hhy/it/u=1766203875,3146879315&fm=200&gp=0.jpg");
        strings.add("https://ss0.bdstatic.com/70cFuHSh_Q1YnxGkpoWK1HF6hhy/it/u=4126247182,2193926890&fm=200&gp=0.jpg");
        strings.add("https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=2486633679,250807054&fm=11&gp=0.jpg");
        strings.add("https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=3030276037,3455291304&fm=27&gp=0.jpg");
        strings.add("https://ss0.bdstatic.com/70cFuHSh_Q1YnxGkpoWK1HF6hhy/it/u=1766203875,3146879315&fm=200&gp=0.jpg");
        strings.add("https://ss0.bdstatic.com/70cFuHSh_Q1YnxGkpoWK1HF6hhy/it/u=4126247182,2193926890&fm=200&gp=0.jpg");
        strings.add("https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=2486633679,250807054&fm=11&gp=0.jpg");
        strings.add("https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=3030276037,3455291304&fm=27&gp=0.jpg");
        strings.add("https://ss0.bdstatic.com/70cFuHSh_Q1YnxGkpoWK1HF6hhy/it/u=1766203875,3146879315&fm=200&gp=0.jpg");
        strings.add("https://ss0.bdstatic.com/70cFuHSh_Q1YnxGkpoWK1HF6hhy/it/u=4126247182,2193926890&fm=200&gp=0.jpg");
        strings.add("https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=2486633679,250807054&fm=11&gp=0.jpg");
    }

    @Override
    public void setHandler() {

    }

    @Override
    public void setListener() {
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns whatever row was last marked, either by initMember or by a tap.
                returnBack(whoChecked);
            }
        });
    }

    /**
     * Packs the code under "gender", sets RESULT_OK and finishes, so the caller receives it in its
     * result callback.
     */
    private void returnBack(String gender) {
        Intent intent = new Intent();
        intent.putExtra("gender", gender);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks the annotated views up in the activity's content view, so it must run
        // after the layout has been set.
        ButterKnife.bind(this);
    }

    /**
     * One handler serves all three rows. Each case stores the code and redraws the marks so the
     * field and the screen stay in step.
     */
    @OnClick({R.id.rl_man_checked, R.id.rl_woman_checked,R.id.rl_secret_checked})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_man_checked:
                whoChecked = "1";
                setCheckedStyle("1");
                break;
            case R.id.rl_woman_checked:
                whoChecked = "0";
                setCheckedStyle("0");
                break;
            case R.id.rl_secret_checked:
                whoChecked = "2";
                setCheckedStyle("2");
                break;
        }
    }

    /**
     * Shows the check mark on exactly one of the three icons and clears the other two. A code
     * outside "0", "1" and "2" leaves the icons unchanged.
     */
    private void setCheckedStyle(String checked) {
        switch (checked) {
            case "1":
                iconManChecked.setText(R.string.check_mark);
                iconWomanChecked.setText("");
                iconSecretChecked.setText("");
                break;
            case "0":
                iconManChecked.setText("");
                iconWomanChecked.setText(R.string.check_mark);
                iconSecretChecked.setText("");
                break;
            case "2":
                iconManChecked.setText("");
                iconWomanChecked.setText("");
                iconSecretChecked.setText(R.string.check_mark);
                break;
        }
    }
}
