/*
 * Runs a single-permission request through an explanatory dialog and reports the outcome through
 * an adapter that wraps the caller's callback. If the permission is already granted, no dialog
 * appears and the grant is reported at once. Cancelling the dialog reports a denial without asking
 * the system. Confirming registers a one-shot result launcher, opens the system prompt and routes
 * its answer to the adapter.
 */
package com.pelritec.sdk.utils;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.pelritec.sdk.interfaces.IPelriTecPermissionsCallBack;
import com.pelritec.sdk.weight.PelriTecDialog;

import java.util.Collections;
import java.util.List;

/** Explains a permission in a dialog, then asks for it; the answer goes to the callback. */
public final class PelriTecMPermissions {
    private static final PelriTecMPermissions INSTANCE = new PelriTecMPermissions();

    public static PelriTecMPermissions getInstance() {
        return INSTANCE;
    }

    /**
     * The unchecked warning comes from creating the generic launcher array.
     */
    @SuppressWarnings("unchecked")
    public void requestPermissionShowDetail(FragmentActivity activity, String permission, String title, String detail, IPelriTecPermissionsCallBack callBack) {
        PermissionCallbackAdapter adapter = new PermissionCallbackAdapter(callBack);
        List<String> permissions = Collections.singletonList(permission);
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            adapter.onGranted(permissions, true);
            return;
        }
        PelriTecDialog.getInstance(activity).setTitle(title).setContent(detail).setCanTouchOutside(false)
                .setCancelBtnText("取消").setCancelClickListener(dialog -> {
                    dialog.dismiss();
                    adapter.onDenied(permissions, false);
                })
                .setSubmitBtnText("确定").setSubmitClickListener(dialog -> {
                    dialog.dismiss();
                    // A one-slot array lets the result lambda reach the launcher it is being
                    // assigned to, which a plain local variable could not do.
                    ActivityResultLauncher<String>[] launcher = new ActivityResultLauncher[1];
                    // Registering through the registry without a lifecycle owner works from a
                    // click after the activity has started. Such a registration is not removed
                    // automatically, so the callback unregisters it.
                    launcher[0] = activity.getActivityResultRegistry().register("pelritec_permission", new ActivityResultContracts.RequestPermission(), granted -> {
                        launcher[0].unregister();
                        if (granted) {
                            adapter.onGranted(permissions, true);
                        } else {
                            // The flag is true when, after this denial, the system would no longer
                            // show a rationale, which is the case once further prompts are
                            // blocked.
                            adapter.onDenied(permissions, !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission));
                        }
                    });
                    launcher[0].launch(permission);
                }).show();
    }
}
