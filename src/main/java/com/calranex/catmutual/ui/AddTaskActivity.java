/*
 * Loads the publish platforms once the screen is created and adds one tappable row per platform to
 * llPlatform. A tap on id 0 opens the other-task flow; any other id opens the regular release flow
 * with the platform id as an extra.
 */
package com.calranex.catmutual.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.calranex.catmutual.R;
import com.calranex.catmutual.entity.ShowPaltformResult;
import com.calranex.catmutual.http.ResponseProcess;

/**
 * 发布任务: choose the platform; the item with id 0 is the "other" task.
 */
public class AddTaskActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_platform)
    LinearLayout llPlatform;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first because it sets apiManager, which getData uses.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_task);
        ButterKnife.bind(this);
        getData();
    }

    /**
     * Appends rows without clearing llPlatform, so a second call would add a second set of rows.
     */
    public void getData() {
        new ResponseProcess<ShowPaltformResult>(this) {
            @Override
            public void onResult(ShowPaltformResult result) {
                for (final ShowPaltformResult.ItemsEntity item : result.getItems()) {
                    // Inflating against llPlatform with attach set to false gives the row its
                    // layout params; addView below does the attaching.
                    View row = LayoutInflater.from(AddTaskActivity.this).inflate(R.layout.item_add_task_platform, llPlatform, false);
                    ((TextView) row.findViewById(R.id.tv_name)).setText(item.getName());
                    Glide.with(AddTaskActivity.this)
                            .load(item.getIcon())
                            .placeholder(R.mipmap.icon_task)
                            .into((ImageView) row.findViewById(R.id.iv_icon));
                    // item is final, so each row's handler keeps its own platform.
                    row.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent;
                            if (item.getId() == 0) {
                                intent = new Intent(AddTaskActivity.this, ReleaseOtherTaskStepOneActivity.class);
                            } else {
                                intent = new Intent(AddTaskActivity.this, ReleaseTaskStepOneActivity.class);
                                // Sent as an int under platformId; the id 0 branch passes no
                                // extra.
                                intent.putExtra("platformId", item.getId());
                            }
                            startActivity(intent);
                        }
                    });
                    llPlatform.addView(row);
                }
            }
        }.processResult(apiManager.getShowPaltforms());
    }

    /**
     * The back arrow only finishes the activity.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }
}
