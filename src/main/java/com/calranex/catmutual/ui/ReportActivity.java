/*
 * Collects a reason for reporting a task and submits it with the report type and task id read from
 * the launching intent in onCreate. A blank reason is refused locally, and a successful reply
 * shows a confirmation and closes the screen.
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

import com.calranex.catmutual.R;
import com.calranex.catmutual.http.ResponseProcess;
import com.calranex.catmutual.utils.ShowToast;

import java.util.List;

/**
 * 举报任务: sends the typed reason for the task in the extras (type, taskId).
 */
public class ReportActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private int type;
    private long taskId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        ButterKnife.bind(this);
        // Missing extras fall back to type 1 and task id 0, and both are sent unchanged to
        // reportTask.
        type = getIntent().getIntExtra("type", 1);
        taskId = getIntent().getLongExtra("taskId", 0);
    }

    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                // Trimmed, so a reason of only spaces counts as empty and no request is made.
                String reason = etReason.getText().toString().trim();
                if ("".equals(reason)) {
                    ShowToast.shortTime("请输入举报原因");
                    return;
                }
                new ResponseProcess<List<String>>(this) {
                    @Override
                    public void onResult(List<String> t) {
                        ShowToast.shortTime("举报成功");
                        // Closing only inside onResult keeps the screen and its typed reason open
                        // until a reply arrives.
                        finish();
                    }
                }.processResult(apiManager.reportTask(type, taskId, reason));
                break;
        }
    }
}
