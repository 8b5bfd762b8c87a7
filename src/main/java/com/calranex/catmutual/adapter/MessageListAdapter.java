/*
 * Turns each message entry into a row that shows its text and a formatted creation time. Count and
 * bind read the list directly, so changes to it need a notify call.
 */
package com.calranex.catmutual.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calranex.catmutual.R;
import com.calranex.catmutual.entity.MsgListInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * One row per message: its text and when it was made.
 */
public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.MessageViewHolder> {
    private Context context;
    private List<MsgListInfo.ItemsEntity> msgList;
    /**
     * One formatter is shared by every row. Binding runs on the main thread, so no two rows use it
     * at once. Output is year/month/day, two spaces, then 24-hour time.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd  HH:mm", Locale.CHINA);

    public MessageListAdapter(Context context, List<MsgListInfo.ItemsEntity> msgList) {
        this.context = context;
        this.msgList = msgList;
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_message, parent, false);
        return new MessageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        MsgListInfo.ItemsEntity item = msgList.get(position);
        holder.tvMessage.setText(item.getMessage());
        // create_time is in seconds. Multiplying by 1000L gives milliseconds as a long, so a count
        // near 1.7 billion, which leaves int range once multiplied, does not overflow.
        holder.tvTime.setText(sdf.format(new Date(item.getCreate_time() * 1000L)));
    }

    @Override
    public int getItemCount() {
        return msgList.size();
    }

    public class MessageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_message)
        TextView tvMessage;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public MessageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
