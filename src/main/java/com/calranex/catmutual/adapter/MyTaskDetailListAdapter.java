/*
 * Shows the sub-task submissions of one task as rows with the submitter's avatar, nickname and
 * submission time. Each row also has action buttons whose visibility depends on a single type
 * fixed at construction. onBindViewHolder fills each row and re-attaches three click listeners:
 * one opens the submission image full screen, one hands the whole item as JSON to a review screen,
 * and one shows a customer-service dialog. The list is stored as given, not copied, so changes to
 * it appear only after the adapter is notified.
 */
package com.calranex.catmutual.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.calranex.catmutual.R;
import com.calranex.catmutual.entity.SubTaskListInfo;
import com.calranex.catmutual.ui.CheckTaskActivity;
import com.calranex.catmutual.ui.FullScreenImgActivity;
import com.calranex.catmutual.ui.fragment.MyTaskDetailFragment;
import com.calranex.catmutual.view.ConfirmDialog2;
import com.calranex.catmutual.view.RoundImgView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MyTaskDetailListAdapter extends RecyclerView.Adapter<MyTaskDetailListAdapter.MyTaskDetailViewHolder> {
    private Context context;
    /**
     * One of the MyTaskDetailFragment type constants. It is the same for every row, so all rows of
     * one adapter show the same set of buttons.
     */
    private int type;
    private List<SubTaskListInfo.ItemsEntity> subTaskList;
    /**
     * One formatter is kept per adapter instead of being built on each bind. The double space
     * between date and time is part of the displayed text.
     */
    private SimpleDateFormat sdf=new SimpleDateFormat("yyyy/MM/dd  HH:mm", Locale.CHINA);
    public MyTaskDetailListAdapter(Context context, int type, List<SubTaskListInfo.ItemsEntity> subTaskList) {
        this.context = context;
        this.type = type;
        this.subTaskList = subTaskList;
    }

    @Override
    public MyTaskDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_task_detail, parent, false);
        return new MyTaskDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyTaskDetailViewHolder holder, int position) {
        final SubTaskListInfo.ItemsEntity item=subTaskList.get(position);
        // Both the avatar URL and the nickname come from the nested user info, so every item needs
        // that object.
        Glide.with(context).load(item.getUser_info().getAvatar()).crossFade().into(holder.ivAvatar);
        holder.tvName.setText(item.getUser_info().getNickname());
        // create_time is read as seconds and scaled to milliseconds for Date. Multiplying by the
        // long literal keeps the product in long arithmetic, so 3,000,000 seconds becomes
        // 3,000,000,000 ms without int overflow.
        holder.tvTime.setText(sdf.format(new Date(item.getCreate_time() * 1000L)));
        // Only the four MyTaskDetailFragment types set visibility. Any other value keeps
        // whatever the layout or a recycled row last had.
        switch (type) {
            case MyTaskDetailFragment.TYPE_CHECKING:
                holder.tvCheckPic.setVisibility(View.VISIBLE);
                holder.tvCheck.setVisibility(View.VISIBLE);
                holder.tvKefu.setVisibility(View.GONE);
                break;
            case MyTaskDetailFragment.TYPE_UN_PASS:
                holder.tvCheckPic.setVisibility(View.VISIBLE);
                holder.tvCheck.setVisibility(View.GONE);
                holder.tvKefu.setVisibility(View.GONE);
                break;
            // Finished rows show the same buttons as not-passed rows: only the image button.
            case MyTaskDetailFragment.TYPE_FINISH:
                holder.tvCheckPic.setVisibility(View.VISIBLE);
                holder.tvCheck.setVisibility(View.GONE);
                holder.tvKefu.setVisibility(View.GONE);
                break;
            case MyTaskDetailFragment.TYPE_APPEAL:
                holder.tvCheckPic.setVisibility(View.VISIBLE);
                holder.tvCheck.setVisibility(View.GONE);
                holder.tvKefu.setVisibility(View.VISIBLE);
                break;
        }

       // Listeners are replaced on every bind, so a recycled row always acts on the item it now
       // shows, not the one it held before.
       holder.tvCheckPic.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               Intent intent=new Intent(context, FullScreenImgActivity.class);
               intent.putExtra("imgUrl",item.getUrl());
               context.startActivity(intent);
           }
       });

        holder.tvCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, CheckTaskActivity.class);
                // The whole item travels as a JSON string under "subTaskInfo", so the receiving
                // screen has to decode it into the same entity shape.
                intent.putExtra("subTaskInfo",new Gson().toJson(item));
                context.startActivity(intent);
            }
        });

        holder.tvKefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both dialog buttons only dismiss the dialog; neither choice does anything else.
                final ConfirmDialog2 kefuDialog = new ConfirmDialog2(context, ConfirmDialog2.TYPE_KEFU);
                kefuDialog.setOnButtonClickListener(new ConfirmDialog2.OnButtonClickListener() {
                    @Override
                    public void onLeftClick() {
                        kefuDialog.dismiss();
                    }

                    @Override
                    public void onRightClick() {
                        kefuDialog.dismiss();
                    }
                });
                kefuDialog.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return subTaskList.size();
    }



    public  class MyTaskDetailViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_avatar)
        RoundImgView ivAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_check_pic)
        TextView tvCheckPic;
        @BindView(R.id.tv_check)
        TextView tvCheck;
        @BindView(R.id.tv_kefu)
        TextView tvKefu;

        public MyTaskDetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
