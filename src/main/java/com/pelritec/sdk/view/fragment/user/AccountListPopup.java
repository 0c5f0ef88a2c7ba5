/*
 * Shows an adapter-backed RecyclerView as a focusable drop-down below an EditText and passes the
 * popup's closing on to an optional listener. showAt inflates the layout, wires in the adapter and
 * its action listener, and then creates and shows a new PopupWindow on each call. dismiss acts on
 * whichever window showAt created last. The dismiss listener field is read only when the window
 * closes, so it may be set before or after showAt.
 */
package com.pelritec.sdk.view.fragment.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelritec.sdk.utils.PelriTecResourceUtil;
import com.pelritec.sdk.payment.AccountListAdapter;

public final class AccountListPopup {
    private Context context;
    /**
     * Created only in showAt, so dismiss must not be called until showAt has run at least once.
     */
    private PopupWindow popupWindow;
    /**
     * Read at the moment the window closes; null means nothing is notified.
     */
    private OnDismissListener dismissListener;

    public AccountListPopup(FragmentActivity activity) {
        this.context = activity;
    }

    public final void showAt(EditText anchorView, int popupWidth, int popupHeight, AccountListAdapter adapter, AccountListAdapter.OnAccountActionListener listener) {
        View popupContent = LayoutInflater.from(context).inflate(PelriTecResourceUtil.getLayout(context,"cx_popupwindow_accountlist_layout"), null);
        RecyclerView recyclerView = popupContent.findViewById(PelriTecResourceUtil.getId(context,"cx_pw_accountlist_review"));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // Each showAt call replaces whatever action listener the adapter held before.
        adapter.setListener(listener);
        popupWindow = new PopupWindow(popupContent, popupWidth, popupHeight);
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(PelriTecResourceUtil.getDrawable(context,"cx_background_img")));
        // A focusable window takes key and touch focus while open, so the anchor EditText does not
        // keep input focus during selection.
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(anchorView);
        // The listener is wrapped rather than passed in directly, so setOnDismissListener can
        // change or clear it after the window is shown.
        popupWindow.setOnDismissListener(() -> {
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
        });
    }

    public final void setOnDismissListener(OnDismissListener listener) {
        this.dismissListener = listener;
    }

    public final void dismiss() {
        // The isShowing check makes repeated calls harmless once the window has already closed.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }


    public interface OnDismissListener {
        void onDismiss();
    }
}
