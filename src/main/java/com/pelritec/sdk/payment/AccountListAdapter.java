/*
 * Shows account names in a RecyclerView and reports taps on a row's name or its image to a
 * listener, as select or delete events that carry the row position. The layout and view ids are
 * looked up by name at run time. Each click reads the listener field when it happens, so the
 * listener can be set or replaced at any time.
 */
package com.pelritec.sdk.payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelritec.sdk.utils.PelriTecResourceUtil;

import java.util.ArrayList;
import java.util.List;

public final class AccountListAdapter extends RecyclerView.Adapter {
    private final Context context;
    private final List<String> accounts;
    /**
     * May stay null, and clicks are then ignored.
     */
    private OnAccountActionListener listener;

    public AccountListAdapter(FragmentActivity fragmentActivity, ArrayList arrayList) {
        this.context = fragmentActivity;
        this.accounts = arrayList;
    }

    @Override
    public final int getItemCount() {
        // A null list shows as empty, so onBindViewHolder is never reached for it.
        return accounts == null ? 0 : accounts.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final AccountViewHolder vh = ((AccountViewHolder) viewHolder);
        vh.nameText.setText(accounts.get(position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = PelriTecResourceUtil.getLayout(context, "cx_popupwindow_accountlist_layout_item");
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new AccountViewHolder(view);
    }

    public final class AccountViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;

        public AccountViewHolder(View itemView) {
            super(itemView);
            // The click handlers are attached once per holder. They read the position at click
            // time through getBindingAdapterPosition, so a recycled row reports where it is now.
            // The value can be RecyclerView.NO_POSITION while the row is being removed.
            final int textViewId = PelriTecResourceUtil.getId(context, "textView11");
            nameText = itemView.findViewById(textViewId);
            nameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    if (listener != null && getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                        listener.onItemSelect(getBindingAdapterPosition());
                    }
                }
            });
            int imageViewId = PelriTecResourceUtil.getId(context, "imageView");
            final ImageView imageView = itemView.findViewById(imageViewId);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    if (listener != null && getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                        listener.onItemDelete(getBindingAdapterPosition());
                    }
                }
            });
        }
    }

    public final void setListener(OnAccountActionListener listener) {
        this.listener = listener;
    }

    /**
     * The positions passed here index the list given to the constructor.
     */
    public interface OnAccountActionListener {
        void onItemSelect(int position);

        void onItemDelete(int position);
    }
}
