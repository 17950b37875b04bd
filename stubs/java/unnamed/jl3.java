/*
 * Requests runtime permissions through the AndroidX activity result registry. If every collected
 * permission is already granted, h reports to the qa2 callback at once. Otherwise it registers a
 * one-off launcher under a unique key and unregisters it when the result arrives. It then splits
 * the permissions into granted and denied, and a's flag says whether no denied permission may show
 * a rationale.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the runtime-permission library (obfuscated as jl3 in the code; the library is not
 * served). o(activity).g(permissions).h(callback) asks the system for the permissions not yet
 * granted and reports the outcome to the {@link qa2} callback (g takes an array or a list); d tells
 * whether all are granted; l opens the app's settings page.
 */
public final class jl3 {
    private static final AtomicInteger REQUESTS = new AtomicInteger();

    private final Activity activity;
    private List<String> permissions = new ArrayList<>();

    private jl3(Activity activity) {
        this.activity = activity;
    }

    public static jl3 o(Activity activity) {
        return new jl3(activity);
    }

    public jl3 g(String[] permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public jl3 g(List<String> permissions) {
        this.permissions.addAll(permissions);
        return this;
    }

    public void h(qa2 callback) {
        if (d(activity, permissions.toArray(new String[0]))) {
            callback.b(new ArrayList<>(permissions), true);
            return;
        }
        String key = "jl3#" + REQUESTS.incrementAndGet();
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register(key,
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher[0].unregister();
                    report(result, callback);
                });
        launcher[0].launch(permissions.toArray(new String[0]));
    }

    private void report(Map<String, Boolean> result, qa2 callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (Boolean.TRUE.equals(result.get(permission)) || isGranted(activity, permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
            }
        }
        if (!granted.isEmpty()) {
            callback.b(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            boolean never = true;
            for (String permission : denied) {
                never &= !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            }
            callback.a(denied, never);
        }
    }

    private static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean d(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    public static void l(Activity activity) {
        l(activity, new ArrayList<>());
    }

    public static void l(Activity activity, List<String> permissions) {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }
}
