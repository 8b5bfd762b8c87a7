/*
 * Lets the user leave the settings screen or log out. The logout dialog is built once in onCreate
 * and reused on every tap. Confirming it clears the stored token, user id and user info, then
 * starts MainActivity in a fresh task.
 */
package com.calranex.catmutual.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calranex.catmutual.constant.SPConstants;
import com.calranex.catmutual.R;
import com.calranex.catmutual.utils.SharedPreferenceUtil;
import com.calranex.catmutual.view.ConfirmDialog;

/**
 * 设置: logout.
 */
public class SettingsActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_logout)
    TextView tvLogout;

    /**
     * Created in onCreate after binding, so onViewClicked relies on onCreate having run first.
     */
    private ConfirmDialog logoutDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
        logoutDialog = new ConfirmDialog(this, ConfirmDialog.TYPE_LOGOUT);
    }

    @OnClick({R.id.iv_back, R.id.tv_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_logout:
                logoutDialog.show();
                // The listener is set after show on every tap, replacing the previous one; each
                // callback dismisses the dialog itself.
                logoutDialog.setOnButtonClickListener(new ConfirmDialog.OnButtonClickListener() {
                    @Override
                    public void onCancel() {
                        logoutDialog.dismiss();
                    }

                    @Override
                    public void onSure() {
                        // Clears the three session values: the id goes back to 0 and both strings
                        // to empty.
                        SharedPreferenceUtil.setSharedStringData(SettingsActivity.this, SPConstants.TOKEN, "");
                        SharedPreferenceUtil.setSharedIntData(SettingsActivity.this, SPConstants.U_ID, 0);
                        SharedPreferenceUtil.setSharedStringData(SettingsActivity.this, SPConstants.USER_INFO, "");
                        logoutDialog.dismiss();
                        // NEW_TASK with CLEAR_TASK removes every activity of the current task,
                        // this one included, so Back cannot return to a logged-in screen.
                        startActivity(new Intent(SettingsActivity.this, MainActivity.class)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        finish();
                    }
                });
                break;
        }
    }
}
