/*
 * Binds a list of PelriTecActivities to user-center menu rows: title text, an icon loaded with
 * Glide and an optional dot view, with row clicks handed to an OnItemClickListener. The adapter
 * takes its Context from the first parent passed to onCreateViewHolder. It reuses that Context for
 * binding and for the holder's id lookups.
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
import com.pelritec.sdk.model.PelriTecActivities;
import com.pelritec.sdk.utils.PelriTecResourceUtil;

import java.util.List;

public final class UserCenterMenuAdapter extends RecyclerView.Adapter<UserCenterMenuAdapter.MenuViewHolder> {
    /**
     * Kept by reference, not copied, so changes to the caller's list show only after the matching
     * notify call.
     */
    private final List<PelriTecActivities> activities;
    private OnItemClickListener clickListener;
    private Context context;

    public UserCenterMenuAdapter(List<PelriTecActivities> data) {
        activities = data;
    }

    @Override
    public int getItemCount() {
        return activities.size();
    }

    @Override
    public void onBindViewHolder(MenuViewHolder holder, int position) {
        PelriTecActivities item = activities.get(position);
        holder.titleView.setText(item.getTitle());
        // Default entries name a drawable resource in getIconUrl and may show the dot; other
        // entries load getIconUrl directly and always hide the dot.
        if (item.isDef()) {
            holder.dotView.setVisibility(item.isShowDot() ? View.VISIBLE : View.GONE);
            Glide.with(context).load(PelriTecResourceUtil.getDrawable(context, item.getIconUrl())).into(holder.iconView);
        } else {
            holder.dotView.setVisibility(View.GONE);
            Glide.with(context).load(item.getIconUrl()).into(holder.iconView);
        }
        // The listener is read at click time, so a listener set after binding still receives
        // clicks on rows already shown.
        holder.itemRoot.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.onItemClick(item);
            }
        });
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Captured once from the first parent; onBindViewHolder and findView rely on it having
        // been set here first.
        if (context == null) {
            context = parent.getContext();
        }
        View itemView = LayoutInflater.from(context)
                .inflate(PelriTecResourceUtil.getLayout(context, "cx_item_user_center_menu_view"),
                        parent, false);
        return new MenuViewHolder(itemView);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(PelriTecActivities activity);
    }

    final class MenuViewHolder extends RecyclerView.ViewHolder {
        private View itemRoot;
        TextView titleView;
        ImageView iconView;
        View dotView;

        MenuViewHolder(View itemView) {
            super(itemView);
            itemRoot = itemView;
            titleView = findView("userCenterMenuItemInfo");
            iconView = findView("userCenterMenuItemImg");
            dotView = findView("userCenterMenuItemDot");
        }

        /**
         * Ids are resolved by name at run time through PelriTecResourceUtil, not through R
         * constants.
         */
        private <T extends View> T findView(String name) {
            return itemRoot.findViewById(PelriTecResourceUtil.getId(context, name));
        }
    }
}
