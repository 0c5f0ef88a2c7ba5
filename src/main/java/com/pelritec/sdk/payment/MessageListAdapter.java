/*
 * Lists messages in a RecyclerView. Each row shows a title, the content, a coloured status label
 * and the sent time formatted in the China locale, and a tap on a row goes to a listener. The
 * context is taken from the first parent passed to onCreateViewHolder. It is then reused for
 * layout and id lookups by name, including inside each view holder.
 */
package com.pelritec.sdk.payment;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelritec.sdk.model.PelriTecMessage;
import com.pelritec.sdk.utils.PelriTecResourceUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class MessageListAdapter extends RecyclerView.Adapter {
    private final List<PelriTecMessage> messages;
    private Context context;
    private OnMessageClickListener listener;

    public MessageListAdapter(List<PelriTecMessage> myMessages) {
        this.messages = myMessages;
    }

    @Override
    public final int getItemCount() {
        // The list must not be null, because its size is read directly.
        return messages.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Hands the generic callback to the typed overload below. The cast holds because
        // onCreateViewHolder only creates MessageViewHolder.
        onBindViewHolder((MessageViewHolder) holder, position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        int resId = PelriTecResourceUtil.getLayout(context, "cx_item_my_message_view");
        View itemView = LayoutInflater.from(context).inflate(resId, parent, false);
        return new MessageViewHolder(itemView);
    }

    private void bindMessageState(MessageViewHolder vh, PelriTecMessage message) {
        int status = message.getStatus();
        // Status 1 gives an orange label and 2 to 4 grey ones. Any other value leaves the label as
        // the recycled row last had it.
        switch (status) {
            case 1:
                vh.stateText.setTextColor(Color.parseColor("#fe7f4c"));
                vh.stateText.setText(("未读"));
                return;
            case 2:
                vh.stateText.setTextColor(Color.parseColor("#9e9e9e"));
                vh.stateText.setText(("已读"));
                return;
            case 3:
                vh.stateText.setTextColor(Color.parseColor("#9e9e9e"));
                vh.stateText.setText(("已过期"));
                return;
            case 4:
                vh.stateText.setTextColor(Color.parseColor("#9e9e9e"));
                vh.stateText.setText(("已删除"));
        }
    }

    public final void onBindViewHolder(MessageViewHolder vh, int position) {
        PelriTecMessage message = messages.get(position);
        vh.titleText.setText(message.getTitle());
        vh.contentText.setText(message.getContent());
        bindMessageState(vh, message);
        // sent time is in seconds
        long sentTime = message.getSentTime();
        // Date takes milliseconds, so a sentTime of 90 becomes 90000 ms.
        Date date = new Date(sentTime * 1000L);
        // A new formatter is built on each bind, with dot-separated date parts and 24-hour time.
        vh.timeText.setText(new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.CHINA).format(date));
        // Without a listener a tap does nothing. Otherwise the row is marked changed so it is
        // rebound on the next layout, and the listener gets the message captured at bind time.
        vh.itemView.setOnClickListener(v -> {
            if (listener != null) {
                notifyItemChanged(position);
                listener.onMessageClick(message);
            }
        });
    }

    public final void setOnMessageClickListener(OnMessageClickListener listener) {
        this.listener = listener;
    }

    public interface OnMessageClickListener {
        void onMessageClick(PelriTecMessage message);
    }

    final class MessageViewHolder extends RecyclerView.ViewHolder {
        private View itemRoot;
        TextView titleText;
        TextView contentText;
        TextView stateText;
        TextView timeText;

        MessageViewHolder(View itemView) {
            super(itemView);
            this.itemRoot = itemView;
            titleText = findView("myMessageItemTitle");
            contentText = findView("myMessageItemContent");
            stateText = findView("myMessageItemState");
            timeText = findView("myMessageItemTime");
        }

        /**
         * Looks up the id by name through the adapter's context, which is already set before any
         * holder is created.
         */
        @SuppressWarnings("unchecked")
        private <V extends View> V findView(String idName) {
            int id = PelriTecResourceUtil.getId(context, idName);
            return (V) itemRoot.findViewById(id);
        }
    }
}
