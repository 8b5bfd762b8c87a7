/*
 * Lets a reviewer pass or reject one submission. onCreate parses the subTaskInfo JSON into subTask
 * and shows the submitter's avatar, nickname and submitted picture. The click handler then routes
 * the pass and reject buttons into check, which sends the submission id, a type and a reason to
 * apiManager.checkSubTask. subTask is set once in onCreate and read by every later request, so it
 * must be parsed before any click is handled. A result shows a toast and closes the screen, and
 * the reject path never sends an empty reason.
 */
package com.calranex.catmutual.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.calranex.catmutual.R;
import com.calranex.catmutual.entity.SubTaskListInfo;
import com.calranex.catmutual.http.ResponseProcess;
import com.calranex.catmutual.utils.ShowToast;
import com.calranex.catmutual.view.RoundImgView;

import java.util.List;

/**
 * 审核任务: a submission (extra subTaskInfo, Gson of SubTaskListInfo.ItemsEntity) passed (type 1) or
 * rejected with a reason (type 2).
 */
public class CheckTaskActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_avatar)
    RoundImgView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.tv_reject)
    TextView tvReject;
    @BindView(R.id.tv_pass)
    TextView tvPass;

    /**
     * Submission under review, filled from the subTaskInfo extra in onCreate; its id goes into
     * each check request.
     */
    private SubTaskListInfo.ItemsEntity subTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_task);
        ButterKnife.bind(this);
        subTask = new Gson().fromJson(getIntent().getStringExtra("subTaskInfo"), SubTaskListInfo.ItemsEntity.class);
        // The placeholder image is shown while the avatar is loading.
        Glide.with(this).load(subTask.getUser_info().getAvatar()).placeholder(R.mipmap.icon_avatar).into(ivAvatar);
        tvName.setText(subTask.getUser_info().getNickname());
        Glide.with(this).load(subTask.getUrl()).into(ivPic);
    }

    @OnClick({R.id.iv_back, R.id.tv_reject, R.id.tv_pass})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_pass:
                // Passing sends type 1 with an empty reason, so no text is needed in the reason
                // field.
                check(1, "");
                break;
            case R.id.tv_reject:
                // The text is trimmed, so a reason of only spaces counts as empty and the request
                // is not sent.
                String reason = etReason.getText().toString().trim();
                if ("".equals(reason)) {
                    ShowToast.shortTime("请输入拒绝原因");
                    return;
                }
                check(2, reason);
                break;
        }
    }

    private void check(int type, String reason) {
        // The List<String> payload is not read; reaching onResult is what triggers the toast and
        // finish.
        new ResponseProcess<List<String>>(this) {
            @Override
            public void onResult(List<String> t) {
                ShowToast.shortTime("审核成功");
                finish();
            }
        }.processResult(apiManager.checkSubTask(subTask.getId(), type, reason));
    }
}
