package com.solbedor.yadav.med;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.revmob.RevMobAdsListener;
import com.revmob.ads.banner.RevMobBanner;
import com.solbedor.yadav.medical.R;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;

/** Drives the app as a user would: waits for its background work, opens the screens it starts. */
final class Screens {

    /** Runs the main thread's queued work until the condition holds, as the app's own threads finish. */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        fail("timed out");
    }

    /** The next screen that activity starts, waiting for it to be started. */
    static Intent nextStarted(Activity from) throws InterruptedException {
        final Intent[] started = new Intent[1];
        idleUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Creates, starts and resumes the activity an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next screen that activity starts, checking that it is the expected one. */
    static Intent nextStarted(Activity from, Class<? extends Activity> expected) throws InterruptedException {
        Intent intent = nextStarted(from);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Opens the next screen that activity starts, checking that it is the expected one. */
    static <T extends Activity> T openNext(Activity from, Class<T> expected) throws Exception {
        return open(nextStarted(from, expected));
    }

    /** Taps a view that opens the full-screen picture dialog and returns the picture it shows. */
    static int pictureFor(View precaution) {
        precaution.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return shadowOf(dialog.findViewById(R.id.dialog_layout).getBackground()).getCreatedFromResId();
    }

    /** The texts of the visible TextViews under root, in layout order. */
    static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (root instanceof TextView) {
            String text = ((TextView) root).getText().toString();
            if (!text.isEmpty()) {
                texts.add(text);
            }
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The view under root showing exactly this text. */
    static TextView withText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row the list shows at that position, after the list has laid out its rows. */
    static View row(AbsListView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** Taps the row at that position, as the list does on a touch. */
    static void tapRow(AbsListView list, int position) {
        list.performItemClick(row(list, position), position, list.getItemIdAtPosition(position));
    }

    /**
     * Whether the screen shows one banner once its ad session has started and the user has left the
     * screen and come back to it.
     */
    static boolean showsOneBanner(Activity screen) throws Exception {
        ((RevMobAdsListener) screen.getClass().getDeclaredField("revmobListener").get(screen)).onRevMobSessionIsStarted();
        Instrumentation instrumentation = ShadowInstrumentation.getInstrumentation();
        instrumentation.callActivityOnPause(screen);
        instrumentation.callActivityOnResume(screen);
        ViewGroup banner = screen.findViewById(R.id.banner);
        return banner.getChildCount() == 1 && banner.getChildAt(0) instanceof RevMobBanner;
    }

    static View content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    private Screens() {
    }
}
