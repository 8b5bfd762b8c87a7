/*
 * Inflates the list screen, binds only the back arrow and finishes on its click. Nothing else is
 * set up in code here.
 */
package com.calranex.catmutual.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calranex.catmutual.R;

/**
 * 我发布的任务: its layout holds TaskFragment, the same list as the main task tab.
 */
public class MyTaskListActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_task_list);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Closing simply removes this screen and returns to the one below it.
        finish();
    }
}
