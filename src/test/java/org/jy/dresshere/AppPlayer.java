package org.jy.dresshere;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command: runs the app under Robolectric as Android starts it, with the backend
 * replacement running, and plays a user.
 *
 *   mvn -B -q test -Dtest=AppPlayer [-Dsteps=FILE]
 *
 * It launches the manifest's MAIN/LAUNCHER activity, follows every activity the app starts, and after
 * each step prints the activity, its fragments and the visible texts and saves target/screens/NN.png.
 * Steps, one a line (# starts a comment); without a file it waits 5 seconds:
 *   tap ID_OR_TEXT | type ID TEXT | code ID PHONE | back | wait SECONDS | picture [NAME]
 * (code types the SMS code that the backend last sent to PHONE)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class AppPlayer {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();
    private int shots;
    private BackendServer server;
    private int toasts;

    @Test
    public void play() throws Exception {
        server = BackendServer.start(0);
        jerry.framework.context.AppCookie.setHost(server.url());
        System.out.println("backend: " + server.url());

        String file = System.getProperty("steps");
        List<String> steps = file == null ? Collections.singletonList("wait 5")
                : Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8);
        launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        report("start");
        for (String step : steps) {
            step = step.trim();
            if (step.isEmpty() || step.startsWith("#")) continue;
            if (stack.isEmpty()) break;
            play(step);
            report(step);
        }
    }

    private void play(String step) throws Exception {
        String[] words = step.split("\\s+", 3);
        switch (words[0]) {
            case "tap":
                View view = find(step.substring(4).trim());
                if (view == null) throw new AssertionError("no view: " + step);
                while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
                view.performClick();
                break;
            case "code":
                ((EditText) find(words[1])).setText(server.smsCode(words[2]));
                break;
            case "type":
                ((EditText) find(words[1])).setText(words.length > 2 ? words[2] : "");
                break;
            case "back":
                Dialog dialog = dialog();
                if (dialog != null) dialog.onBackPressed();
                else top().onBackPressed();
                break;
            case "wait":
                // A user's wait: the clock moves on while the backend answers on its own threads.
                for (long ms = (long) (Double.parseDouble(words[1]) * 1000); ms > 0; ms -= 100) {
                    settle();
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(ms, 100)));
                }
                break;
            case "picture":
                picture(words.length > 1 ? words[1] : "picture");
                break;
            default:
                throw new AssertionError("unknown step: " + step);
        }
        settle();
    }

    /** Runs what is due, lets network threads answer, and follows started and finished activities. */
    private void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) launch(next);
            for (int j = stack.size() - 1; j >= 0; j--) {
                if (stack.get(j).get().isFinishing()) {
                    boolean wasTop = j == stack.size() - 1;
                    stack.remove(j).pause().stop().destroy();
                    if (wasTop && !stack.isEmpty()) stack.get(stack.size() - 1).restart().resume();
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent) throws InterruptedException {
        if (intent.getComponent() == null) {
            System.out.println("(leaves the app) " + intent);
            return;
        }
        Class<? extends Activity> c;
        try {
            c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            System.out.println("(no such activity) " + intent);
            return;
        }
        if (!stack.isEmpty()) stack.get(stack.size() - 1).pause().stop();
        stack.add(Robolectric.buildActivity(c, intent).setup());
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    private Dialog dialog() {
        Dialog last = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) last = d;
        return last;
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        Dialog dialog = dialog();
        if (dialog != null) roots.add(dialog.getWindow().getDecorView());
        if (!stack.isEmpty()) roots.add(top().getWindow().getDecorView());
        return roots;
    }

    /** A shown view by id name, else a shown text view by its text. */
    private View find(String key) {
        int id = app.getResources().getIdentifier(key, "id", app.getPackageName());
        for (View root : roots()) {
            View view = id == 0 ? null : root.findViewById(id);
            if (view != null && view.isShown()) return view;
            for (View v : views(root)) {
                if (v instanceof TextView && key.equals(((TextView) v).getText().toString().trim())) return v;
            }
        }
        return null;
    }

    private static List<View> views(View view) {
        List<View> all = new ArrayList<>();
        if (!view.isShown()) return all;
        all.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.addAll(views(((ViewGroup) view).getChildAt(i)));
        }
        return all;
    }

    private void report(String step) throws Exception {
        System.out.println("\n== " + step);
        if (stack.isEmpty()) {
            System.out.println("(the app has closed)");
            return;
        }
        System.out.println("activity: " + top().getClass().getName());
        if (top() instanceof FragmentActivity) {
            List<String> names = new ArrayList<>();
            fragments(((FragmentActivity) top()).getSupportFragmentManager().getFragments(), names);
            System.out.println("fragments: " + names);
        }
        Dialog dialog = dialog();
        if (dialog != null) System.out.println("dialog: " + dialog.getClass().getName());
        List<String> texts = new ArrayList<>();
        for (View root : roots()) {
            for (View v : views(root)) {
                if (!(v instanceof TextView) || !v.getGlobalVisibleRect(new Rect())) continue;
                String text = ((TextView) v).getText().toString().trim();
                if (text.isEmpty() && v instanceof EditText && ((EditText) v).getHint() != null) {
                    text = "(" + ((EditText) v).getHint() + ")";
                }
                if (!text.isEmpty()) texts.add(text.replace('\n', ' '));
            }
        }
        System.out.println("texts: " + String.join(" | ", texts));
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        picture(String.format("%02d", ++shots));
    }

    private static void fragments(List<Fragment> fragments, List<String> names) {
        for (Fragment f : fragments) {
            if (f == null || !f.isVisible() || !f.getView().isShown()) continue;
            names.add(f.getClass().getSimpleName());
            fragments(f.getChildFragmentManager().getFragments(), names);
        }
    }

    /** Draws the top activity, and a shown dialog over it, into target/screens/NAME.png. */
    private void picture(String name) throws Exception {
        if (stack.isEmpty()) return;
        DisplayMetrics metrics = app.getResources().getDisplayMetrics();
        Bitmap bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View root = roots.get(i);
            if (root.getWidth() == 0) {
                root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.AT_MOST));
                root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
            }
            // a dialog is drawn centred over the activity
            int save = canvas.save();
            if (i < roots.size() - 1) {
                canvas.translate((metrics.widthPixels - root.getWidth()) / 2f, (metrics.heightPixels - root.getHeight()) / 2f);
            }
            root.draw(canvas);
            canvas.restoreToCount(save);
        }
        File out = new File("target/screens/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("picture: " + out.getPath());
    }
}
