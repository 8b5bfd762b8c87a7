/*
 * Submits an invite code as sign-in task 4 and then claims that task's award. The submit click
 * trims the entered code, stops with a toast if it is empty, and otherwise sends it through
 * apiManager.submitSignTask. apiManager.getTaskAward(4) is called only inside that request's
 * result callback, so the award is never requested before the submission returns a result. The
 * second result shows a toast and closes the screen.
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
import com.calranex.catmutual.entity.SubmitTaskResult;
import com.calranex.catmutual.http.ResponseProcess;
import com.calranex.catmutual.utils.ShowToast;

import java.util.List;

/**
 * 填写邀请码: sign-in task 4, submitted with the code, then its award is taken.
 */
public class InviteCodeActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_code);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                String code = etCode.getText().toString().trim();
                if ("".equals(code)) {
                    ShowToast.shortTime("请输入邀请码");
                    return;
                }
                // The SubmitTaskResult is not read; it only gates the award request.
                new ResponseProcess<SubmitTaskResult>(this) {
                    @Override
                    public void onResult(SubmitTaskResult data) {
                        // InviteCodeActivity.this is needed here because this refers to the
                        // enclosing ResponseProcess, not the activity.
                        new ResponseProcess<List<String>>(InviteCodeActivity.this) {
                            @Override
                            public void onResult(List<String> data) {
                                ShowToast.shortTime("领取成功");
                                finish();
                            }
                        }.processResult(apiManager.getTaskAward(4));
                    }
                }.processResult(apiManager.submitSignTask(4L, code));
                break;
        }
    }
}
