/*
 * Shows a list of roles in a dialog and passes the role selected in the adapter to a listener when
 * the dialog's button is pressed. The init block builds PubRoleAdapter from roleList and binds it
 * to the recycler view. It then shows either the list or an empty-state layout, depending on
 * whether roleList was empty at construction. The listener must be set before the button is
 * tapped, or the selection is dropped.
 */
package com.gartevia.sdk.weight

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gartevia.core.common.utils.CFResourceUtil
import com.gartevia.sdk.adapters.PubRoleAdapter
import com.gartevia.sdk.pojo.CFPubRole
import java.util.ArrayList

class BindPubRoleDialog(
    context: Context,
    roleList: ArrayList<CFPubRole>,
) : Dialog(context, CFResourceUtil.getStyleId(context, "CFDialog")) {
    private val roleListAdapter: PubRoleAdapter
    private val roleListView: RecyclerView
    private val emptyData: ConstraintLayout

    private var onRoleSelectListener: OnRoleSelectListener? = null

    init {
        roleListAdapter = PubRoleAdapter(roleList)
        val contentView = LayoutInflater.from(context)
            .inflate(CFResourceUtil.getLayoutId(context, "dialog_cf_bind_pub_role"), null)
        setContentView(contentView)

        // 取消按钮
        val bindLoginDlgCancel =
            contentView.findViewById<AppCompatTextView>(CFResourceUtil.getId(context, "cfBindPubRoleDlgCancel"))
        // Although the view id says Cancel, this button delivers the selection. The listener fires
        // only when both it and a selected role exist, and the dialog dismisses either way.
        bindLoginDlgCancel.setOnClickListener {
            val selectRole: CFPubRole? = roleListAdapter.getSelectRole()
            if (onRoleSelectListener != null && selectRole != null) {
                onRoleSelectListener!!.onRoleSelect(selectRole)
            }

            dismiss()
        }

        roleListView =
            contentView.findViewById(CFResourceUtil.getId(context, "cfBindPubRoleDlgRoleListView"))
        roleListView.layoutManager = LinearLayoutManager(context)
        roleListView.adapter = roleListAdapter

        emptyData =
            contentView.findViewById(CFResourceUtil.getId(context, "cfEmptyDataLayout"))

        // Visibility is decided once, here. Later changes to roleList do not switch between the
        // list and the empty state.
        if (roleList.isEmpty()) {
            emptyData.visibility = View.VISIBLE

            roleListView.visibility = View.GONE
        } else {
            emptyData.visibility = View.GONE

            roleListView.visibility = View.VISIBLE
        }
    }

    /**
     * Holds a single listener, and a later call replaces the earlier one.
     */
    fun setOnRoleSelectListener(onRoleSelectListener: OnRoleSelectListener) {
        this.onRoleSelectListener = onRoleSelectListener
    }

    interface OnRoleSelectListener {
        fun onRoleSelect(role: CFPubRole)
    }
}
