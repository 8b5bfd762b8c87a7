/*
 * Shows one row per sign-in day and gives each row one of three looks: already claimed, claimable
 * today, or pending. The claimable row is picked from two fields: keepDays gives its position, and
 * todaySigned must be 0. Both fields are set in the constructor and can be changed later through
 * the setters. Tapping the claimable row calls the OnSignClickListener. The adapter keeps the list
 * reference it was given, not a copy, so the caller must notify the adapter after changing that
 * list.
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

import com.calranex.catmutual.R;
import com.calranex.catmutual.entity.SignListInfo;

import java.util.List;

public class SignListAdapter extends RecyclerView.Adapter<SignListAdapter.SignViewHolder> {

    /**
     * Read by index on each bind, and its size is the row count, so it must not be null.
     */
    private List<SignListInfo.ItemsEntity> signList;
    private Context context;
    /**
     * Zero-based position of the row offered for signing; keepDays 3 makes the fourth row
     * claimable if that day is not yet signed.
     */
    private int keepDays;
    /**
     * 0 means today is not yet signed, and only then can any row be claimable; with any other
     * value every unsigned row shows as pending.
     */
    private int todaySigned;

    private OnSignClickListener listener;

    public void setOnSignClickListener(OnSignClickListener listener) {
        this.listener = listener;
    }

    /**
     * Neither this setter nor setTodaySigned redraws anything, because both values are read in
     * onBindViewHolder; rows already on screen keep their old look until they are bound again.
     */
    public void setKeepDays(int keepDays) {
        this.keepDays = keepDays;
    }

    public void setTodaySigned(int todaySigned) {
        this.todaySigned = todaySigned;
    }

    public SignListAdapter(Context context, List<SignListInfo.ItemsEntity> signList, int keepDays, int todaySigned) {
        this.context = context;
        this.signList = signList;
        this.keepDays = keepDays;
        this.todaySigned = todaySigned;
    }

    @Override
    public SignViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, so the RecyclerView adds the row itself while the
        // parent's layout params still apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_sign_list, parent, false);
        return new SignViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SignViewHolder holder, int position) {
        final SignListInfo.ItemsEntity entity = signList.get(position);
        // Holders are reused, so without this a row that once showed the claimable day would keep
        // its tap handler after showing another day.
        holder.itemView.setOnClickListener(null);
        // A signed value of 1 wins over everything else, so a signed row at keepDays shows as
        // claimed, not claimable.
        if (entity.getSigned() == 1) {
            holder.ivCoin.setImageResource(R.mipmap.icon_coin_gray);
            holder.tvLing.setTextColor(context.getResources().getColor(R.color.gray_font));
            holder.tvLing.setText("已领");
            holder.tvHasSign.setVisibility(View.VISIBLE);
            holder.tvSigning.setVisibility(View.GONE);
            holder.tvUnsign.setVisibility(View.GONE);
            holder.tvHasSign.setText("+"+entity.getGiven_coin());
        } else {
            // Example: todaySigned 0, keepDays 2, rows 0 and 1 signed. Row 2 gets the red signing
            // look and the handler, and rows 3 onward show their day number as pending.
            if (todaySigned == 0) {
                if (position == keepDays) {
                    holder.ivCoin.setImageResource(R.mipmap.icon_coin);
                    holder.tvLing.setTextColor(context.getResources().getColor(R.color.red_bg2));
                    holder.tvLing.setText("签到");
                    holder.tvHasSign.setVisibility(View.GONE);
                    holder.tvSigning.setVisibility(View.VISIBLE);
                    holder.tvUnsign.setVisibility(View.GONE);
                    holder.tvSigning.setText("+"+entity.getGiven_coin());
                    // Only this row gets a handler, and none when the listener is null. A listener
                    // set later only reaches rows bound after it.
                    if (listener != null) {
                        // ButterKnife's debouncing listener filters out quick repeat taps, so a
                        // double tap does not call onSign twice.
                        holder.itemView.setOnClickListener(new DebouncingOnClickListener() {
                            @Override
                            public void doClick(View v) {
                                listener.onSign();
                            }
                        });
                    }
                } else {
                    holder.ivCoin.setImageResource(R.mipmap.icon_coin);
                    holder.tvLing.setTextColor(context.getResources().getColor(R.color.gray_font));
                    holder.tvLing.setText(entity.getDay() + "天");
                    holder.tvHasSign.setVisibility(View.GONE);
                    holder.tvSigning.setVisibility(View.GONE);
                    holder.tvUnsign.setVisibility(View.VISIBLE);
                    holder.tvUnsign.setText("+"+entity.getGiven_coin());
                }
            } else {
                // Once today is signed, every unsigned row shows as pending and gets no handler,
                // including the one at keepDays.
                holder.ivCoin.setImageResource(R.mipmap.icon_coin);
                holder.tvLing.setTextColor(context.getResources().getColor(R.color.gray_font));
                holder.tvLing.setText(entity.getDay() + "天");
                holder.tvHasSign.setVisibility(View.GONE);
                holder.tvSigning.setVisibility(View.GONE);
                holder.tvUnsign.setVisibility(View.VISIBLE);
                holder.tvUnsign.setText("+"+entity.getGiven_coin());
            }
        }
    }

    @Override
    public int getItemCount() {
        return signList.size();
    }

    /**
     * ButterKnife.bind fills these fields in the constructor. They must stay non-private because
     * the binding class assigns them directly.
     */
    public class SignViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_coin)
        ImageView ivCoin;
        @BindView(R.id.tv_ling)
        TextView tvLing;
        @BindView(R.id.tv_has_sign)
        TextView tvHasSign;
        @BindView(R.id.tv_signing)
        TextView tvSigning;
        @BindView(R.id.tv_unsign)
        TextView tvUnsign;

        public SignViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * onSign takes no position because only the row at keepDays ever calls it.
     */
    public interface OnSignClickListener {
        void onSign();
    }
}
