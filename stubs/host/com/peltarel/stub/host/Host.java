// Plain stand-in for the Android host (the system side that starts activities), run under Robolectric:
// it starts the manifest's launcher activity, starts each of the app's activities the app asks for
// (another app's are only recorded), delivers results, finishes what the app finishes, starts and stops
// the app's services, plays the app's raw sounds, and runs the main looper in step with real time.
package com.peltarel.stub.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.UnsupportedAudioFileException;

public final class Host {

    /** Told of each screen the app reaches. */
    public interface Listener {
        void onScreen(Activity activity);
    }

    private static final long STEP_MS = 20;

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    /** The app's running services, by class name. */
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    /** Any screen of this app, alive or not: the way to read what the app asked to start. */
    private Activity anyActivity;
    /**
     * What the app asked the system to open outside itself (a browser, a download, another app's
     * screen: no other app runs here), oldest first.
     */
    public final List<Intent> outside = new ArrayList<>();
    private final List<ShadowActivity.IntentForResult> pending = new ArrayList<>();
    private final Listener listener;
    /** The screen in front, the one resumed (those behind it are stopped); null while none is. */
    private ActivityController<? extends Activity> resumed;

    public Host(Listener listener) {
        this.listener = listener;
    }

    /** Starts the activity that the manifest names as the launcher. */
    public Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(main, 0);
        if (info == null) {
            throw new IllegalStateException("the manifest names no launcher activity");
        }
        ShadowMediaPlayer.setMediaInfoProvider(source -> playable(app, source));
        return start(main.setClassName(app, info.activityInfo.name), -1);
    }

    /**
     * What the media player needs to play a sound, as a device reads it from the audio: it plays
     * for as long as its audio lasts. Audio the JDK can't read gives null, and MediaPlayer.create
     * answers null for it, as a device does for a broken file.
     */
    private static ShadowMediaPlayer.MediaInfo playable(Application app, DataSource source) {
        try {
            // Robolectric keeps the source's address to itself
            Field address = DataSource.class.getDeclaredField("dataSource");
            address.setAccessible(true);
            Uri uri = Uri.parse((String) address.get(source));
            try (InputStream in = new BufferedInputStream(app.getContentResolver().openInputStream(uri))) {
                AudioFileFormat audio = AudioSystem.getAudioFileFormat(in);
                return new ShadowMediaPlayer.MediaInfo(
                        (int) (audio.getFrameLength() * 1000L / audio.getFormat().getFrameRate()), 0);
            }
        } catch (ReflectiveOperationException | IOException | UnsupportedAudioFileException unreadable) {
            return null;
        }
    }

    /** Starts an activity as the system would for this intent; a result goes to the screen below. */
    public Activity start(Intent intent, int requestCode) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                while (!stack.isEmpty()) {
                    destroy(stack.get(stack.size() - 1));
                }
            } else if (!stack.isEmpty()) {
                stack.get(stack.size() - 1).pause().stop();
                resumed = null;
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            stack.add(controller);
            requestCodes.add(requestCode);
            anyActivity = controller.get();
            controller.setup();
            resumed = controller;
            listener.onScreen(controller.get());
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no activity " + intent.getComponent(), e);
        }
    }

    /** The screen on top, or null once the app has finished all of them. */
    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** The topmost live screen of this type, or null. */
    public <T extends Activity> T find(Class<T> type) {
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (type.isInstance(stack.get(i).get())) {
                return type.cast(stack.get(i).get());
            }
        }
        return null;
    }

    /**
     * Ends the app's services and its screens, top first, as the system does when the task goes
     * away; the app's singletons then hold no screen of a finished run. A screen that ends the
     * process on its way out ends only itself here.
     */
    public void closeAll() {
        for (ServiceController<? extends Service> running : services.values()) {
            running.destroy();
        }
        services.clear();
        while (!stack.isEmpty()) {
            try {
                destroy(stack.get(stack.size() - 1));
            } catch (SecurityException processEnds) {
                // its window went with it
            }
        }
    }

    /** Runs the app for this long: main looper, background work, started and finished screens. */
    public void run(long millis) {
        runUntil(() -> false, millis);
    }

    /** Runs the app until the condition holds or the time is up; tells whether it held. */
    public boolean runUntil(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            step();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() >= end) {
                return false;
            }
            try {
                Thread.sleep(STEP_MS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    private void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
        boolean changed = true;
        while (changed) {
            changed = false;
            // what the app started comes first: a screen often starts the next one and then finishes.
            // Robolectric hands the started intents back newest first: queue them in the order started.
            int at = pending.size();
            ShadowActivity.IntentForResult started;
            while (anyActivity != null && (started = shadowOf(anyActivity).getNextStartedActivityForResult()) != null) {
                pending.add(at, started);
            }
            ShadowActivity.IntentForResult next = pending.isEmpty() ? null : pending.remove(0);
            if (next != null && next.intent.getComponent() != null) {
                if (next.intent.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                    start(next.intent, next.requestCode);
                } else {
                    outside.add(next.intent);
                }
                changed = true;
            } else if (next != null) {
                outside.add(next.intent);
                changed = true;
            }
            Application app = RuntimeEnvironment.getApplication();
            Intent service = shadowOf(app).getNextStartedService();
            if (service != null && service.getComponent() != null) {
                startService(service);
                changed = true;
            }
            service = shadowOf(app).getNextStoppedService();
            if (service != null && service.getComponent() != null) {
                ServiceController<? extends Service> running = services.remove(service.getComponent().getClassName());
                if (running != null) {
                    running.destroy();
                }
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0 && !changed; i--) {
                ActivityController<? extends Activity> c = stack.get(i);
                if (c.get().isFinishing()) {
                    finish(c);
                    changed = true;
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Creates the service on its first start; each start reaches onStartCommand. */
    private void startService(Intent intent) {
        String name = intent.getComponent().getClassName();
        ServiceController<? extends Service> running = services.get(name);
        if (running == null) {
            try {
                running = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("no service " + name, e);
            }
            services.put(name, running);
        }
        running.withIntent(intent).startCommand(0, 1);
    }

    /** The running service of this type, or null. */
    public <T extends Service> T service(Class<T> type) {
        ServiceController<? extends Service> running = services.get(type.getName());
        return running == null ? null : type.cast(running.get());
    }

    private void finish(ActivityController<? extends Activity> c) {
        boolean wasTop = stack.indexOf(c) == stack.size() - 1;
        int requestCode = requestCodes.get(stack.indexOf(c));
        Activity done = c.get();
        destroy(c);
        if (wasTop && !stack.isEmpty()) {
            ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
            if (requestCode >= 0) {
                ShadowActivity result = shadowOf(done);
                shadowOf(below.get()).callOnActivityResult(requestCode, result.getResultCode(), result.getResultIntent());
            }
            below.restart().start().resume();
            resumed = below;
            listener.onScreen(below.get());
        }
    }

    /**
     * A screen that ends the process on its way out (System.exit, which the caller's security
     * manager refuses with a SecurityException) loses its window with the process; the exception
     * goes on to the caller.
     */
    private void destroy(ActivityController<? extends Activity> c) {
        requestCodes.remove(stack.indexOf(c));
        stack.remove(c);
        try {
            // a screen behind another is stopped already: the system does not pause and stop it
            // again (a support FragmentActivity would start its fragments anew on the way)
            if (c == resumed) {
                c.pause().stop();
                resumed = null;
            }
            c.destroy();
        } catch (SecurityException processEnds) {
            View window = c.get().getWindow().getDecorView();
            if (window.isAttachedToWindow()) {
                c.get().getWindowManager().removeViewImmediate(window);
            }
            throw processEnds;
        }
    }

    /** The texts a user sees on this screen, and in the dialog in front of it. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            collect(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
