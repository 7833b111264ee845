/*
 * Shows one subject page: it reads the subject id from the launching intent, requests the page
 * through a handler, and turns the returned flat list of image entries into floors for
 * SubjectAdapter. Each floor gathers the entries that share a floor number, and its picture count
 * becomes the item type that picks the one-, two- or three-image layout.
 */
package com.caltatro.tuanle.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.caltatro.tuanle.R;
import com.caltatro.tuanle.common.base.BaseActivity;
import com.caltatro.tuanle.entity.SubjectNewVO;
import com.caltatro.tuanle.entity.SubjectVO;
import com.caltatro.tuanle.http.TemplateBussniess;
import com.caltatro.tuanle.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class SubjectActivity extends BaseActivity {

    RecyclerView recyclerView;
    /**
     * Receives the request's reply; it must be created before getSubjectData runs, since the
     * request is given this handler.
     */
    private Handler mHandler;

    SubjectAdapter mAdapter;
    String sid;

    @Override
    public void setLayout() {
        setContentView(R.layout.item_only_recycler_view);
    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Only replies whose what equals 20010 are handled; any other message is ignored.
                if (msg.what == 20010) {
                    SubjectNewVO subject = (SubjectNewVO) msg.obj;
                    doGetSubjectSuccess(subject);
                }
            }
        };
    }

    private void doGetSubjectSuccess(SubjectNewVO subject) {
        // A non-zero code shows the server's message as a toast and leaves the list unchanged.
        if (subject.getCode() == 0) {
            SubjectNewVO.SubjectBean beans = subject.getSubject();
            setTitle(beans.getName());
            List<SubjectNewVO.SubjectBean.SubjectInfosBean> infos = beans.getSubjectInfos();
            List<SubjectVO.SubjectFloorsBean> floorsBeans = new ArrayList<>();
            if (!Utils.isListEmpty(infos)) {
                // the last entry's floor number gives the number of floors
                SubjectNewVO.SubjectBean.SubjectInfosBean lastData = infos.get(infos.size() - 1);
                // Floors are numbered from one, so pass i collects entries with floor number i +
                // 1, scanning every entry on each pass. Example: floor numbers 1, 1, 2 give two
                // floors, the first with two images and the second with one.
                for (int i = 0; i < lastData.getFloorNum(); i++) {
                    SubjectVO.SubjectFloorsBean data = new SubjectVO.SubjectFloorsBean();
                    List<SubjectVO.SubjectFloorsBean.SubjectInfoListBean> infoList = new ArrayList<>();
                    for (int j = 0; j < infos.size(); j++) {
                        SubjectNewVO.SubjectBean.SubjectInfosBean subjectBean = infos.get(j);
                        if (subjectBean.getFloorNum() == (i + 1)) {
                            // Each matching entry overwrites the type, so the floor takes the
                            // picture count of its last entry.
                            data.setType(subjectBean.getPicNum());
                            SubjectVO.SubjectFloorsBean.SubjectInfoListBean listBean = new SubjectVO.SubjectFloorsBean.SubjectInfoListBean();
                            listBean.setPic(subjectBean.getPic());
                            listBean.setUrl(subjectBean.getUrl());
                            listBean.setUrlType(subjectBean.getUrlType());
                            infoList.add(listBean);
                            // The same growing list is set again on each match; a floor number
                            // with no entries is still added, with neither type nor list set.
                            data.setSubjectInfoList(infoList);
                        }
                    }
                    floorsBeans.add(data);
                }
            }
            // setNewData replaces the adapter's items, so an empty info list clears the page.
            mAdapter.setNewData(floorsBeans);

        } else {
            Toast(subject.getMsg());
        }
    }

    @Override
    public void initMember() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SubjectAdapter(new ArrayList<SubjectVO.SubjectFloorsBean>());
        recyclerView.setAdapter(mAdapter);
        sid = getIntent().getStringExtra("sid");
        getSubjectData();
    }

    @Override
    public void setListener() {

    }

    public void getSubjectData() {
        TemplateBussniess.getTemplateSubjectPage(this, mHandler, sid);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
