/*
 * Shows one row per task with its icon, title, description and coin reward. For each row it
 * decides whether the task counts as finished and which tap calls which OnItemClickListener
 * method. The task kind comes from the entity id: ids 1 to 4 each get their own handler, and any
 * other id gets none. The finished state compares count with day_times, except for id 4, which
 * counts as finished as soon as count is non-zero.
 */
package com.calranex.catmutual.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bumptech.glide.Glide;
import com.calranex.catmutual.R;
import com.calranex.catmutual.entity.SignTaskListInfo;

import java.util.List;

public class SignTaskListAdapter extends RecyclerView.Adapter<SignTaskListAdapter.SignTaskViewHolder> {

    private List<SignTaskListInfo.ItemsEntity> taskList;
    private Context context;

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public SignTaskListAdapter(Context context, List<SignTaskListInfo.ItemsEntity> taskList) {
        this.context = context;
        this.taskList = taskList;
    }

    @Override
    public SignTaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sign_task, parent, false);
        return new SignTaskViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SignTaskViewHolder holder, int position) {
        final SignTaskListInfo.ItemsEntity entity = taskList.get(position);
        // Glide replaces any earlier load aimed at the same ImageView, so a recycled row ends up
        // showing this task's icon.
        Glide.with(context).load(entity.getIcon()).into(holder.ivIcon);
        // Progress is shown only for tasks allowed more than once a day; for example, count 2 and
        // day_times 5 gives the name followed by (2/5).
        if (entity.getDay_times() > 1) {
            holder.tvTitle.setText(entity.getName() + "(" + entity.getCount() + "/" + entity.getDay_times() + ")");
        } else {
            holder.tvTitle.setText(entity.getName());
        }
        holder.tvContext.setText(entity.getDesp());
        holder.tvCoin.setText("+"+entity.getPer_give_coin());
        // This branch ignores day_times: any count other than 0 marks the task finished.
        if (entity.getId() == 4) { //邀请填写邀请码
            if (entity.getCount() == 0) {
                holder.tvFinish.setVisibility(View.GONE);
                holder.tvUnFinish.setVisibility(View.VISIBLE);
            } else {
                holder.tvFinish.setVisibility(View.VISIBLE);
                holder.tvUnFinish.setVisibility(View.GONE);
            }
        } else {
            // A day_times of 0 always shows as unfinished, whatever the count is.
            if (entity.getDay_times() == 0) {
                holder.tvFinish.setVisibility(View.GONE);
                holder.tvUnFinish.setVisibility(View.VISIBLE);
            } else {
                // Example: count 3 with day_times 3 shows finished; count 2 with day_times 3 shows
                // unfinished.
                if (entity.getCount() < entity.getDay_times()) {
                    holder.tvFinish.setVisibility(View.GONE);
                    holder.tvUnFinish.setVisibility(View.VISIBLE);
                } else {
                    holder.tvFinish.setVisibility(View.VISIBLE);
                    holder.tvUnFinish.setVisibility(View.GONE);
                }
            }
        }

        // With a null listener no handlers are set, so the listener must be in place before rows
        // are bound. A recycled row drops the handlers of the task it showed before.
        holder.itemView.setOnClickListener(null);
        // Only id 3 uses the unfinished label as its tap target; every other handler goes on the
        // whole row.
        holder.tvUnFinish.setOnClickListener(null);
        if (listener != null) {

            // The row is tappable only while count is 0; once the task is done, the row keeps no
            // handler.
            if (entity.getId() == 4 && entity.getCount() == 0) { //邀请填写邀请码
                holder.itemView.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        listener.onInviteCode();
                    }
                });
            }
            // There is no count check here, so the handler is attached even when the label is
            // hidden because the task is finished.
            if (entity.getId() == 3) { //去创建
                holder.tvUnFinish.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        listener.onCreateTask();
                    }
                });
            }
            // Sharing stays tappable only while count is below day_times; with day_times 0, any
            // count of 0 or more gets no handler.
            if (entity.getId() == 2 && entity.getCount() < entity.getDay_times()) { //去分享
                holder.itemView.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        listener.onShare();
                    }
                });
            }
            // id 1 gets a row handler whatever its count is. The four checks test different ids,
            // so each row gets at most one of these handlers.
            if (entity.getId() == 1) {
                holder.itemView.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        listener.onInvite();
                    }
                });
            }

        }
    }

    @Override
    public int getItemCount() {
        return taskList.size();
    }

    /**
     * ButterKnife.bind fills these fields in the constructor. They must stay non-private so the
     * binding class can assign them.
     */
    public class SignTaskViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_context)
        TextView tvContext;
        @BindView(R.id.tv_coin)
        TextView tvCoin;
        @BindView(R.id.tv_un_finish)
        TextView tvUnFinish;
        @BindView(R.id.tv_finish)
        TextView tvFinish;

        public SignTaskViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * One method per task kind; the adapter picks the method from the entity id, and none of them
     * receives a position.
     */
    public interface OnItemClickListener {
        void onInvite();

        void onInviteCode();

        void onCreateTask();

        void onShare();
    }
}
