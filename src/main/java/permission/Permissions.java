/*
 * Asks Android for runtime permissions through a fragment without a view. The builder collects
 * permission names, and request adds an Asker, which calls requestPermissions in onCreate. When
 * the system answers, the Asker removes itself and splits the answer into granted and denied lists
 * for the callback, so a mixed answer calls both onGranted and onDenied.
 */
package permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Runtime permissions: Permissions.with(activity).permission(...).request(callback) asks the system and answers the callback. */
public final class Permissions {
    private final Activity activity;
    private final List<String> wanted = new ArrayList<>();

    private Permissions(Activity activity) {
        this.activity = activity;
    }

    public static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static Permissions with(Activity activity) {
        return new Permissions(activity);
    }

    public Permissions permission(String... permissions) {
        // Names accumulate across calls, and duplicates are kept as given.
        wanted.addAll(Arrays.asList(permissions));
        return this;
    }

    public void request(PermissionCallback callback) {
        // The activity must be a FragmentActivity or the cast below throws; commitNow runs the add
        // at once instead of queueing it.
        Asker asker = new Asker();
        asker.wanted = wanted.toArray(new String[0]);
        asker.callback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(asker, "permissions").commitNow();
    }

    /** A fragment without a view that asks once and hands the system's answer on. */
    public static class Asker extends Fragment {
        String[] wanted;
        PermissionCallback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Fields set in request are not restored when the system recreates the fragment, so a
            // recreated Asker has no names and only removes itself.
            if (wanted == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(wanted, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] results) {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            boolean never = false;
            for (int i = 0; i < permissions.length; i++) {
                if (results[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(permissions[i]);
                } else {
                    denied.add(permissions[i]);
                    // never turns true if any denied permission no longer warrants a rationale,
                    // which after a denial means the user chose not to be asked again.
                    never |= !shouldShowRequestPermissionRationale(permissions[i]);
                }
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (callback == null) {
                return;
            }
            // An empty answer, as when the request is interrupted, counts every name asked for as
            // denied.
            if (permissions.length == 0) {
                denied.addAll(Arrays.asList(wanted));
            }
            // Example: asking for A and B with only A granted calls onGranted([A], false) and then
            // onDenied([B], never); when all are granted, only onGranted(list, true) runs.
            if (!granted.isEmpty() || denied.isEmpty()) {
                callback.onGranted(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                callback.onDenied(denied, never);
            }
        }
    }
}
