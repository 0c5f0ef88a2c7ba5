/*
 * Shows payment channels in a RecyclerView, with a fold that hides part of the list until unfold()
 * is called. While folded, getItemCount cuts the list at the first channel whose recommend config
 * is marked fold, and getItemViewType tags fold channels with their fold type so
 * onCreateViewHolder can pick the fold layout. onBindViewHolder fills the icon, name, quota text
 * and the recommend, offer and number labels, and forwards clicks to the listener set with
 * setOnItemClickListener. The Context comes from the first parent seen in onCreateViewHolder and
 * is reused for binding and view lookups.
 */
package com.pelritec.sdk.payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelritec.sdk.model.PelriTecPayChannel;
import com.pelritec.sdk.utils.PelriTecResourceUtil;
import com.pelritec.sdk.utils.PelriTecUtils;

import java.util.List;

public final class PaymentMethodAdapter extends RecyclerView.Adapter {
    /**
     * Kept by reference, so changes made to this list by the caller show up at the next count or
     * bind.
     */
    private final List<PelriTecPayChannel> channels;
    /**
     * Filled lazily in onCreateViewHolder; binding and the holder's view lookups read it, and
     * RecyclerView creates a holder before binding it.
     */
    private Context context;
    private PaymentMethodClickListener clickListener;
    // 是否处于折叠状态
    private boolean folded = true;

    public PaymentMethodAdapter(List<PelriTecPayChannel> channels) {
        this.channels = channels;
    }

    // 是否包含折叠项
    public boolean hasFoldableItem() {
        for (PelriTecPayChannel channel : channels) {
            if (channel.isRecommendConfig() && channel.getRecommendConfig().isFold()) {
                return true;
            }
        }
        return false;
    }

    public void unfold() {
        // After this, getItemCount returns the full list size and every holder created gets the
        // normal layout.
        folded = false;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Counts channels up to the first fold channel and stops there. With [plain, plain, fold
        // type 1, plain] the count is 2; with fold type 2 in third place it is 3, so that fold
        // channel is shown as the last row.
        if (folded) {
            int count = 0;
            for (PelriTecPayChannel channel : channels) {
                if (!channel.isRecommendConfig() || !channel.getRecommendConfig().isFold()) {
                    count += 1;
                } else {
                    if (channel.getRecommendConfig().getFoldType() == 2) {
                        count += 1;
                    }
                    break;
                }
            }
            return count;
        }
        return channels.size();
    }

    /**
     * Returns the fold type for fold channels and 0 for all others. While folded, the only fold
     * channel within range is the first one, and only when its type is 2.
     */
    @Override
    public int getItemViewType(int position) {
        PelriTecPayChannel channel = channels.get(position);
        if (channel.isRecommendConfig()) {
            PelriTecPayChannel.RecommendConfig config = channel.getRecommendConfig();
            if (config.isFold()) {
                return config.getFoldType();
            }
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((PaymentMethodViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        int layout;
        // Any non-zero view type gets the fold layout while folded; once unfolded, every row uses
        // the normal layout.
        if (folded) {
            if (viewType == 0) {
                layout = PelriTecResourceUtil.getLayout(context, "cx_item_payment_method_view");
            } else {
                layout = PelriTecResourceUtil.getLayout(context, "cx_item_payment_method_fold_view");
            }
        } else {
            layout = PelriTecResourceUtil.getLayout(context, "cx_item_payment_method_view");
        }
        View inflate = LayoutInflater.from(context).inflate(layout, parent, false);
        return new PaymentMethodViewHolder(inflate);
    }

    public void onBindViewHolder(PaymentMethodViewHolder holder, int position) {
        PelriTecPayChannel channel = channels.get(position);
        Glide.with(context).load(channel.getChannelImg()).diskCacheStrategy(DiskCacheStrategy.ALL)
          .into(holder.itemImage);
        holder.itemName.setText(channel.getChannelName());
        holder.tipsText.setText(channel.getQuotaMsg());
        // Each label's visibility is set in both branches because holders are recycled and would
        // otherwise keep the state of an earlier channel.
        if (channel.isRecommendConfig()) {
            PelriTecPayChannel.RecommendConfig config = channel.getRecommendConfig();
            if (config.isRecommend()) {
                holder.recommendTag.setVisibility(View.VISIBLE);
            } else {
                holder.recommendTag.setVisibility(View.GONE);
            }
            if (PelriTecUtils.isNullOrEmpty(config.getOfferName())) {
                holder.offsetText.setVisibility(View.GONE);
            } else {
                holder.offsetText.setVisibility(View.VISIBLE);
                holder.offsetText.setText(config.getOfferName());
            }
            if (PelriTecUtils.isNullOrEmpty(config.getOfferNumDesc())) {
                holder.numText.setVisibility(View.GONE);
            } else {
                holder.numText.setVisibility(View.VISIBLE);
                holder.numText.setText(config.getOfferNumDesc());
            }
        } else {
            holder.recommendTag.setVisibility(View.GONE);
            holder.offsetText.setVisibility(View.GONE);
            holder.numText.setVisibility(View.GONE);
        }
        // The lambda captures this position's channel, so a click reports the channel that was
        // bound, not one looked up at click time.
        holder.itemView.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.onItemClick(channel);
            }
        });
    }

    /**
     * Returns the URL of the first channel that has a recommend config, even when that URL is null
     * or empty, and "" only when no channel has a config.
     */
    public String getActivityDescUrl() {
        for (PelriTecPayChannel channel : channels) {
            if (channel.isRecommendConfig()) {
                return channel.getRecommendConfig().getActivityDescUrl();
            }
        }
        return "";
    }

    public void setOnItemClickListener(PaymentMethodClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Finds its views by resource name through PelriTecResourceUtil, using the adapter's context,
     * which onCreateViewHolder sets before it builds the holder.
     */
    final class PaymentMethodViewHolder extends RecyclerView.ViewHolder {
        TextView recommendTag;
        ImageView itemImage;
        TextView itemName;
        TextView offsetText;
        TextView numText;
        TextView tipsText;
        private final View rootView;

        PaymentMethodViewHolder(View view) {
            super(view);
            rootView = view;
            this.recommendTag = (TextView) findViewByName("paymentMethodAcRecommend");
            this.itemImage = (ImageView) findViewByName("paymentMethodItemImg");
            this.itemName = (TextView) findViewByName("paymentMethodItemName");
            this.offsetText = (TextView) findViewByName("paymentMethodAcOffset");
            this.numText = (TextView) findViewByName("paymentMethodAcNum");
            this.tipsText = (TextView) findViewByName("paymentMethodItemTips");
        }

        private <V extends View> V findViewByName(String name) {
            return rootView.findViewById(PelriTecResourceUtil.getId(context, name));
        }
    }

    public interface PaymentMethodClickListener {
        void onItemClick(PelriTecPayChannel channel);
    }
}
