/*
 * Drives the app from a plain-text script under Robolectric. One Player is started, and each line
 * that is not blank and not a # comment is echoed. It is then run either as a player action
 * (allow, deny, ok, cancel, back, return, wait) or as a reflective call to a public static method.
 * After every line, a newly shown AlertDialog is printed. The same activity lives through the
 * whole script and is torn down by finish at the end.
 */
package com.bradabex.manba.tyy;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

/**
 * The start: Robolectric, the host here, starts the app, then each line of the script named by
 * -Dscript runs in turn (see the README). Not named like a test, so plain mvn test skips it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void run() throws Exception {
        // Routes Android Log output to stdout, so the app's log lines interleave with the echoed
        // script lines and the dialog prints.
        ShadowLog.stream = System.out;
        Player player = Player.start();
        AlertDialog shown = null;
        for (String line : Files.readAllLines(Paths.get(System.getProperty("script")))) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            play(player, line);
            // shown holds the dialog last printed, so a dialog prints once when it first shows;
            // shown is cleared whenever no dialog is showing, so the same dialog shown again later
            // prints again.
            AlertDialog dialog = player.dialog();
            if (dialog == null || !dialog.isShowing()) {
                shown = null;
            } else if (dialog != shown) {
                shown = dialog;
                print(dialog);
            }
        }
        player.finish();
    }

    private static void play(Player player, String line) throws Exception {
        // Limit 2 keeps the rest of the line intact, inner spaces included, for wait and for a
        // one-parameter method.
        String[] words = line.split(" ", 2);
        String rest = words.length > 1 ? words[1] : "";
        switch (words[0]) {
            case "allow": player.allow(); return;
            case "deny": player.deny(); return;
            case "ok": player.click(DialogInterface.BUTTON_POSITIVE); return;
            case "cancel": player.click(DialogInterface.BUTTON_NEGATIVE); return;
            case "back": player.back(); return;
            case "return": player.comeBack(); return;
            case "wait": player.waitMs(Long.parseLong(rest.trim())); return;
            // Any other first word is taken as a fully qualified Class.method; idle then runs the
            // main-looper work the call posted.
            default:
                call(words[0], rest);
                player.idle();
        }
    }

    /** One line for a dialog that has newly shown: its title (else its message) and its buttons. */
    private static void print(AlertDialog dialog) {
        CharSequence title = shadowOf(dialog).getTitle();
        System.out.println("[dialog] " + (TextUtils.isEmpty(title) ? shadowOf(dialog).getMessage() : title)
                + " [" + dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText() + "]"
                + " [" + dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText() + "]");
    }

    /** Calls the public static method named Class.method with the rest of the line. */
    private static void call(String name, String rest) throws Exception {
        int dot = name.lastIndexOf('.');
        Class<?> type = Class.forName(name.substring(0, dot));
        for (Method method : type.getMethods()) {
            // The first public static method with that name wins whatever its parameter count, and
            // getMethods gives overloads in no fixed order.
            if (method.getName().equals(name.substring(dot + 1)) && Modifier.isStatic(method.getModifiers())) {
                int count = method.getParameterCount();
                // A one-parameter method gets the whole rest. Otherwise rest is split on runs of
                // spaces and cut or padded to the parameter count, so for three parameters "a b"
                // gives ["a", "b", null] before the loop below. Every argument is a String.
                Object[] args = Arrays.copyOf(count == 1 ? new String[] {rest} : rest.split(" +"), count);
                for (int i = 0; i < count; i++) {
                    // Padding nulls become empty strings, so the method never receives null.
                    args[i] = args[i] == null ? "" : args[i];
                }
                Object result = method.invoke(null, args);
                if (method.getReturnType() != void.class) {
                    System.out.println("=> " + result);
                }
                return;
            }
        }
        // Also reached when the class exists but the method is non-static or non-public.
        throw new IllegalArgumentException("no public static method " + name);
    }
}
