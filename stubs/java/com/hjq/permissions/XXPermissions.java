// Stand-in for XXPermissions (library not served): checks permissions with the platform, asks the user for the missing ones through the
// activity's permission request, and reports the outcome to an OnPermission callback.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public final class XXPermissions {
    /** Runtime permissions added after API 23, with the API level that added them; on older systems they count as held. */
    private static final Map<String, Integer> ADDED_IN = new HashMap<>();

    static {
        ADDED_IN.put("android.permission.ANSWER_PHONE_CALLS", Build.VERSION_CODES.O);
        ADDED_IN.put("android.permission.READ_PHONE_NUMBERS", Build.VERSION_CODES.O);
        ADDED_IN.put("android.permission.ACCEPT_HANDOVER", Build.VERSION_CODES.P);
        ADDED_IN.put("android.permission.ACCESS_BACKGROUND_LOCATION", Build.VERSION_CODES.Q);
        ADDED_IN.put("android.permission.ACTIVITY_RECOGNITION", Build.VERSION_CODES.Q);
        ADDED_IN.put("android.permission.ACCESS_MEDIA_LOCATION", Build.VERSION_CODES.Q);
        ADDED_IN.put("android.permission.BLUETOOTH_SCAN", Build.VERSION_CODES.S);
        ADDED_IN.put("android.permission.BLUETOOTH_CONNECT", Build.VERSION_CODES.S);
        ADDED_IN.put("android.permission.BLUETOOTH_ADVERTISE", Build.VERSION_CODES.S);
        ADDED_IN.put("android.permission.POST_NOTIFICATIONS", Build.VERSION_CODES.TIRAMISU);
        ADDED_IN.put("android.permission.NEARBY_WIFI_DEVICES", Build.VERSION_CODES.TIRAMISU);
        ADDED_IN.put("android.permission.READ_MEDIA_IMAGES", Build.VERSION_CODES.TIRAMISU);
        ADDED_IN.put("android.permission.READ_MEDIA_VIDEO", Build.VERSION_CODES.TIRAMISU);
        ADDED_IN.put("android.permission.READ_MEDIA_AUDIO", Build.VERSION_CODES.TIRAMISU);
        ADDED_IN.put("android.permission.BODY_SENSORS_BACKGROUND", Build.VERSION_CODES.TIRAMISU);
    }

    private static final String FRAGMENT_TAG = "XXPermissions.request";

    private final Activity activity;
    private final LinkedHashSet<String> permissions = new LinkedHashSet<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... permissions) {
        if (permissions != null) this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    /** True when every one of the permissions is held. */
    public static boolean isHasPermission(Context context, String... permissions) {
        if (permissions == null) return true;
        for (String permission : permissions) {
            if (!isGranted(context, permission)) return false;
        }
        return true;
    }

    private static boolean isGranted(Context context, String permission) {
        Integer addedIn = ADDED_IN.get(permission);
        if (addedIn != null && Build.VERSION.SDK_INT < addedIn) return true;
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Reports at once when everything is held; otherwise asks for the missing permissions and reports when the user has answered. */
    public void request(OnPermission callback) {
        List<String> all = new ArrayList<>(permissions);
        List<String> missing = new ArrayList<>();
        for (String permission : all) {
            if (!isGranted(activity, permission)) missing.add(permission);
        }
        if (missing.isEmpty()) {
            if (callback != null) callback.hasPermission(all, true);
            return;
        }
        if (activity instanceof FragmentActivity && !activity.isFinishing()) {
            FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
            if (!manager.isDestroyed()) {
                PermissionFragment fragment = new PermissionFragment();
                fragment.all = all;
                fragment.missing = missing;
                fragment.callback = callback;
                manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
                return;
            }
        }
        // No fragment host to receive the answer: ask anyway and report what is held now.
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), 0x5858);
        // A plain Activity, or one that is finishing or whose fragment manager is destroyed, lands
        // here, and the callback then runs before the user has answered, so each permission still
        // being asked for is reported as denied; XXPermissions itself reports only after the user
        // answers.
        report(activity, all, callback);
    }

    static void report(Activity activity, List<String> all, @Nullable OnPermission callback) {
        if (callback == null) return;
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean quick = false;
        for (String permission : all) {
            if (isGranted(activity, permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
                // Refused with no rationale to show: the system will not ask again.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) quick = true;
            }
        }
        if (denied.isEmpty()) {
            callback.hasPermission(granted, true);
            return;
        }
        callback.noPermission(denied, quick);
        if (!granted.isEmpty()) callback.hasPermission(granted, false);
    }

    /** Invisible fragment that carries one request through the activity's permission dialog. */
    public static final class PermissionFragment extends Fragment {
        List<String> all;
        List<String> missing;
        OnPermission callback;
        private boolean asked;

        private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), result -> finish());

        @Override
        public void onStart() {
            super.onStart();
            if (missing == null) {
                // Re-created by the system without its request: nothing to ask.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            if (!asked) {
                asked = true;
                launcher.launch(missing.toArray(new String[0]));
            }
        }

        private void finish() {
            Activity host = getActivity();
            if (host != null) report(host, all, callback);
            callback = null;
            if (isAdded()) getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            callback = null;
        }

        @NonNull
        @Override
        public String toString() {
            return "PermissionFragment" + missing;
        }
    }
}
