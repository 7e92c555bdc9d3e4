package org.jy.dresshere;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;
import jerry.framework.core.SingleFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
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
 *   tap ID_OR_TEXT | press ID_OR_TEXT | type ID TEXT | code ID PHONE | enter ID | scroll ID | menu TEXT
 *   | item ID N | file PATH | open CLASS | back | wait SECONDS | picture [NAME]
 * (press is a long press; code types the SMS code that the backend last sent to PHONE; enter is the
 * keyboard's action key; item taps the Nth shown cell of a list; file puts an image where the gallery
 * looks; open starts an activity, or a fragment in SingleFragmentActivity)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi", shadows = AppPlayer.BackShadow.class)
public class AppPlayer {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** The screens started for a result: who started each, and with which request code. */
    private final Map<Activity, Activity> callers = new HashMap<>();
    private final Map<Activity, Integer> requestCodes = new HashMap<>();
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
        launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), -1);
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
            case "press":
                boolean press = words[0].equals("press");
                View view = find(step.substring(words[0].length()).trim());
                while (!(press ? view.isLongClickable() : view.isClickable()) && view.getParent() instanceof View) {
                    view = (View) view.getParent();
                }
                if (!view.isEnabled()) System.out.println("(disabled) " + step);
                else if (press) view.performLongClick();
                else view.performClick();
                break;
            case "code":
                ((EditText) find(words[1])).setText(server.smsCode(words[2]));
                break;
            case "type":
                ((EditText) find(words[1])).setText(words.length > 2 ? words[2] : "");
                break;
            case "enter":
                // the keyboard's action key on the focused field: its IME action, which sends the enter key
                // unless a listener takes it
                TextView field = (TextView) find(words[1]);
                field.requestFocus();
                field.onEditorAction(field.getImeOptions() & EditorInfo.IME_MASK_ACTION);
                break;
            case "scroll":
                // the view, or its nearest parent that can scroll down (a scroll view may have no id)
                View scrolled = find(words[1]);
                while (!scrolled.canScrollVertically(1) && scrolled.getParent() instanceof View) scrolled = (View) scrolled.getParent();
                if (!scrolled.canScrollVertically(1)) System.out.println("(at the end) " + step);
                else if (scrolled instanceof AbsListView) ((AbsListView) scrolled).scrollListBy(scrolled.getHeight());
                else scrolled.scrollBy(0, scrolled.getHeight());
                break;
            case "menu":
                if (!menu(step.substring(4).trim())) throw new AssertionError("no menu entry: " + step);
                break;
            case "file":
                File source = new File(step.substring(4).trim());
                File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                pictures.mkdirs();
                Files.copy(source.toPath(), new File(pictures, source.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
                break;
            case "item":
                ViewGroup list = (ViewGroup) find(words[1]);
                int n = Integer.parseInt(words[2]) - 1;
                if (list instanceof AdapterView) {
                    AdapterView<?> adapterView = (AdapterView<?>) list;
                    int position = adapterView.getFirstVisiblePosition() + n;
                    adapterView.performItemClick(list.getChildAt(n), position, adapterView.getItemIdAtPosition(position));
                } else {
                    list.getChildAt(n).performClick();
                }
                break;
            case "open":
                // as a developer's am start: an activity, or a fragment in the app's fragment starter
                String name = words[1].startsWith(".") ? app.getPackageName() + words[1] : words[1];
                Class<?> c = Class.forName(name);
                Intent intent = Activity.class.isAssignableFrom(c) ? new Intent(app, c)
                        : new Intent(app, SingleFragmentActivity.class).putExtra("name", name);
                app.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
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
            ShadowActivity.IntentForResult next;
            while (!stack.isEmpty() && (next = shadowOf(top()).getNextStartedActivityForResult()) != null) {
                launch(next.intent, next.requestCode);
            }
            for (int j = stack.size() - 1; j >= 0; j--) {
                Activity finished = stack.get(j).get();
                if (finished.isFinishing()) {
                    ActivityController<? extends Activity> below = j == stack.size() - 1 && j > 0 ? stack.get(j - 1) : null;
                    stack.remove(j).pause().stop().destroy();
                    if (below != null) below.restart();
                    // as Android does: the result reaches the screen that asked for it before that one resumes
                    Activity caller = callers.remove(finished);
                    Integer requestCode = requestCodes.remove(finished);
                    if (caller != null && !caller.isDestroyed()) {
                        shadowOf(caller).callOnActivityResult(requestCode, shadowOf(finished).getResultCode(),
                                shadowOf(finished).getResultIntent());
                    }
                    if (below != null) below.resume();
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent, int requestCode) throws InterruptedException {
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
        Activity caller = stack.isEmpty() ? null : top();
        if (caller != null) stack.get(stack.size() - 1).pause().stop();
        stack.add(Robolectric.buildActivity(c, intent).setup());
        if (requestCode >= 0 && caller != null) {
            callers.put(top(), caller);
            requestCodes.put(top(), requestCode);
        }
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

    /** A shown view by id name, else a shown text view by its text; fails when there is none. */
    private View find(String key) {
        int id = app.getResources().getIdentifier(key, "id", app.getPackageName());
        for (View root : roots()) {
            for (View v : views(root)) if (id != 0 && v.getId() == id) return v;
            for (View v : views(root)) {
                if (v instanceof TextView && key.equals(((TextView) v).getText().toString().trim())) return v;
            }
        }
        throw new AssertionError("no view: " + key);
    }

    /** Picks the entry with that title in a shown toolbar's menu, the screen's options menu among them. */
    private boolean menu(String title) {
        for (View v : views(top().getWindow().getDecorView())) {
            if (!(v instanceof Toolbar)) continue;
            Menu menu = ((Toolbar) v).getMenu();
            for (int i = 0; i < menu.size(); i++) {
                if (title.equals(String.valueOf(menu.getItem(i).getTitle()))) {
                    menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
                    return true;
                }
            }
        }
        return false;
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

    /** Android's back ends an activity through the activity's own finish(); Robolectric's shadow skips it. */
    @Implements(Activity.class)
    public static class BackShadow extends ShadowActivity {
        @Implementation
        protected void onBackPressed() {
            realActivity.finish();
        }
    }
}
