/*
 * Lists saved accounts in a RecyclerView, one row per PelriTecAccount, showing its name and last
 * login time. The row layout and view ids are looked up by name through PelriTecResourceUtil. That
 * lookup uses the context taken from the first parent passed to onCreateViewHolder, so holders
 * depend on that context being set first. Each row has an underlined copy link, which puts the
 * shown name on the clipboard and shows a toast. It also has a button that passes the row's
 * account to the registered OnAccountClickListener.
 */
package com.pelritec.sdk.payment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelritec.sdk.model.PelriTecAccount;
import com.pelritec.sdk.utils.PelriTecResourceUtil;
import com.pelritec.sdk.weight.PelriTecToast;

import java.util.List;

public final class AccountRetrievalAdapter extends RecyclerView.Adapter {

    /**
     * Taken from the first parent seen in onCreateViewHolder and reused for every later row, for
     * resource lookups, the clipboard service and toasts.
     */
    private Context context;

    private OnAccountClickListener clickListener;

    /**
     * Held by reference, not copied, and read directly by getItemCount and binding, so changes
     * made by the caller show only after the adapter is notified.
     */
    private final List<PelriTecAccount> list ;

    public AccountRetrievalAdapter(List<PelriTecAccount> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The adapter is raw-typed, so this override casts and delegates to the typed overload
        // below; onCreateViewHolder only ever creates AccountViewHolder, which keeps the cast
        // valid.
        onBindViewHolder((AccountViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (context == null) {

            context = parent.getContext();

        }

        // The layout is resolved by its name at run time instead of through a generated constant.
        int item_account_retrieval_view = PelriTecResourceUtil.getLayout(context, "cx_item_account_retrieval_view");


        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(context).inflate(item_account_retrieval_view, parent, false);

        return new AccountViewHolder(view);
    }

    public void onBindViewHolder(@NonNull AccountViewHolder holder, int position) {

        PelriTecAccount model = list.get(position);

        holder.accountRetrievalItemAccount.setText(model.getName());

        holder.accountRetrievalItemLastTime.setText(model.getLastLoginTime());

        // Runs on every bind, so a recycled row gets the same underline as a new one.
        holder.accountRetrievalItemCopy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        // Copies the text currently shown in the row's name view, not the model field, and shows
        // the toast only when the clipboard service was obtained.
        holder.accountRetrievalItemCopy.setOnClickListener(v -> {

            // 获取剪贴板管理器
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

            // 创建剪贴板数据对象
            ClipData clip = ClipData.newPlainText("Label", holder.accountRetrievalItemAccount.getText());

            // 设置复制到剪贴板的数据
            if (clipboard != null) {

                clipboard.setPrimaryClip(clip);

                PelriTecToast.showMessage(context, "复制成功");

            }

        });

        // The lambda captures this bind's model, and rebinding a recycled row replaces the
        // listener, so a click always reports the account the row currently shows.
        holder.accountRetrievalItemChange.setOnClickListener(v -> {

            if (clickListener != null) {

                clickListener.onAccountClick(model);

            }

        });

    }

    /**
     * May be set or replaced at any time; clicks read the field when they happen, and with no
     * listener the button does nothing.
     */
    public void setClickListener(OnAccountClickListener listener) {

        this.clickListener = listener;

    }

    /**
     * Non-static so findViewByName can use the adapter's context; views are looked up once per
     * holder, not on every bind.
     */
    final class AccountViewHolder extends RecyclerView.ViewHolder {

        private View rootView;
        TextView accountRetrievalItemAccount;
        TextView accountRetrievalItemCopy;
        TextView accountRetrievalItemLastTime;
        Button accountRetrievalItemChange;

        AccountViewHolder(@NonNull View itemView) {

            super(itemView);

            rootView = itemView;
            accountRetrievalItemAccount = findViewByName("accountRetrievalItemAccount");
            accountRetrievalItemCopy = findViewByName("accountRetrievalItemCopy");
            accountRetrievalItemLastTime = findViewByName("accountRetrievalItemLastTime");
            accountRetrievalItemChange = findViewByName("accountRetrievalItemChange");


        }

        /**
         * The generic return lets each field assignment infer its view type; a view of another
         * type in the layout fails with ClassCastException at that assignment.
         */
        private <T extends View> T findViewByName(String name) {
            return rootView.findViewById(PelriTecResourceUtil.getId(context, name));
        }

    }

    public interface OnAccountClickListener {

        void onAccountClick(PelriTecAccount model);

    }

}
