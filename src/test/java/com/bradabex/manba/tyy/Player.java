/*
 * Wraps one Robolectric run of AppActivity and plays the system and the user around it. Every
 * action ends by running the main looper, so work the app posts has finished before a caller
 * checks logs, callbacks or dialogs. Results are read from ShadowLog, which the logs and callbacks
 * helpers filter by tag.
 */
package com.bradabex.manba.tyy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Plays Android and the player around the app under Robolectric: it starts the app as a new
 * process would, answers the permission request, presses dialog buttons and keys, and comes back
 * from a screen the app opened.
 */
public class Player {
    public final AppActivity activity;
    public final ActivityController<AppActivity> controller;
    /**
     * The permission request last answered, so one request is answered at most once.
     */
    private ShadowActivity.PermissionsRequest answered;

    private Player(ActivityController<AppActivity> controller) {
        this.controller = controller;
        this.activity = controller.get();
    }

    /** A fresh start with external storage mounted, run past the 3 s permission timer. */
    public static Player start() {
        // The PermissionUtil flags and its dialog are static and would otherwise carry over from
        // an earlier start.
        PermissionUtil.permissionInitDone = false;
        PermissionUtil.jsInitDone = false;
        ReflectionHelpers.setStaticField(PermissionUtil.class, "mPermissionDialog", null);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // setup runs the activity through create, start, resume and visible.
        Player player = new Player(Robolectric.buildActivity(AppActivity.class).setup());
        // Advancing the main looper clock by 3000 ms runs any work the app delayed by up to that
        // time.
        player.waitMs(3000);
        return player;
    }

    /** A fresh start where the player allows the permissions, so the SDK is initialised. */
    public static Player startAllowed() {
        Player player = start();
        player.allow();
        return player;
    }

    public void allow() {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request != null) {
            // Grants at the application level, so the app's later permission checks report
            // granted, not only the result delivered below.
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        }
        answer(request, PackageManager.PERMISSION_GRANTED);
    }

    public void deny() {
        answer(shadowOf(activity).getLastRequestedPermission(), PackageManager.PERMISSION_DENIED);
    }

    /** Answers as Android does, through the activity's result dispatch, which ends the request. */
    private void answer(ShadowActivity.PermissionsRequest request, int result) {
        // With no request, or one already answered, nothing is delivered, but the looper still
        // runs.
        if (request != null && request != answered) {
            answered = request;
            int[] results = new int[request.requestedPermissions.length];
            // Every requested permission gets the same result.
            Arrays.fill(results, result);
            Intent data = new Intent()
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
            // The who prefix is the one Activity uses to route a permission answer to
            // onRequestPermissionsResult.
            shadowOf(activity).internalCallDispatchActivityResult(
                    "@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, data);
        }
        idle();
    }

    /** Presses a button (DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE) of the latest dialog. */
    public void click(int which) {
        dialog().getButton(which).performClick();
        idle();
    }

    /** Presses and releases the back key, as a phone hands it to the activity. */
    public void back() {
        // Both down and up are sent, so handlers that act on either one see a full press.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    /** The player comes back from the screen the app opened for a result. */
    public void comeBack() {
        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        // Needs a pending started-for-result activity; the app gets RESULT_CANCELED with no data.
        shadowOf(activity).receiveResult(opened.intent, Activity.RESULT_CANCELED, null);
        idle();
    }

    public void waitMs(long ms) {
        // Advances the looper's clock by ms and runs the tasks that come due, whereas idle below
        // runs only tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public void finish() {
        controller.pause().stop().destroy();
    }

    public AlertDialog dialog() {
        // The latest dialog created, even if it is no longer showing, so callers check isShowing.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** What was logged under the tag, one message a line. */
    public static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        // ShadowLog keeps the messages logged under the tag in order, at all levels.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** The results that reached the game: "method success code result". */
    public static List<String> callbacks() {
        return logs("LYSDKJavaCallCC");
    }
}
