package in.fenmevan.nearbymerchant;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.qrcode.QRCodeReader;

import in.fenmevan.nearbymerchant.zxing.camera.CameraManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import static org.robolectric.Shadows.shadowOf;

/** Runs the app as Android does under Robolectric: the launcher activity, then each activity it starts. */
public class AppDriver {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final File screens = new File("target/screens");
    /** The intents for other apps' screens that the app started, in order. */
    public final List<Intent> outside = new ArrayList<>();
    private int shots;

    public Activity launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(main);
    }

    public Activity start(Intent intent) throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        String own = RuntimeEnvironment.getApplication().getPackageName();
        ResolveInfo resolved = intent.getComponent() != null ? null : pm.resolveActivity(intent, 0);
        if (intent.getComponent() != null ? !own.equals(intent.getComponent().getPackageName())
                : resolved == null || !own.equals(resolved.activityInfo.packageName)) {
            // another app's screen (a dialer, a wallet): there is none here, the app stays on top
            outside.add(intent);
            return follow();
        }
        ActivityInfo info = resolved != null ? resolved.activityInfo : pm.getActivityInfo(intent.getComponent(), 0);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.name);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).create().start();
        // as on Android, an activity that finished while being created or started is not resumed
        if (!controller.get().isFinishing()) {
            controller.postCreate(null).resume().visible();
        }
        // the window's enter animation ends: Android calls this, Robolectric does not
        controller.get().onEnterAnimationComplete();
        stack.add(controller);
        return follow();
    }

    /** Starts every activity that the current one asked for, and drops the finished ones, handing their results down. */
    public Activity follow() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (next == null && !stack.isEmpty() && current().isFinishing()) {
            Activity done = stack.remove(stack.size() - 1).pause().stop().destroy().get();
            if (!stack.isEmpty()) {
                try {
                    shadowOf(current()).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                } catch (RuntimeException notStartedForResult) {
                    // started without a request code: nothing to hand back
                }
            }
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
            // the system's permission dialog: the user taps "allow" (all results PERMISSION_GRANTED, 0)
            String[] names = next.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
            current().onRequestPermissionsResult(shadowOf(current()).getLastRequestedPermission().requestCode, names, new int[names.length]);
            return follow();
        }
        if (next != null) {
            return start(next);
        }
        return stack.isEmpty() ? null : current();
    }

    /** Runs the main looper, its clock going with real time, and follows started activities until the condition holds (15 s at most). */
    public Activity waitFor(BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out on " + current().getClass().getSimpleName() + ", screen " + shot());
            }
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            follow();
        }
        return current();
    }

    public Activity current() {
        return stack.get(stack.size() - 1).get();
    }

    public View view(String idName) {
        Activity activity = current();
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        View v = id == 0 ? null : activity.getWindow().getDecorView().findViewById(id);
        if (v == null) {
            throw new IllegalArgumentException("no view " + idName + " on " + activity.getClass().getSimpleName());
        }
        return v;
    }

    /**
     * Clicks the view with this id name (in the top window, a dialog's included, or else on the screen), or else
     * the view that shows this text in the top window.
     */
    public Activity click(String idOrText) throws Exception {
        int id = current().getResources().getIdentifier(idOrText, "id", current().getPackageName());
        View top = topWindow();
        View v = id == 0 ? null : top.findViewById(id);
        if (v != null || id != 0) {
            (v != null ? v : view(idOrText)).performClick();
            return follow();
        }
        v = text(top, idOrText);
        if (v == null) {
            throw new IllegalArgumentException("no view " + idOrText + " in the top window of " + current().getClass().getSimpleName());
        }
        tap(v);
        return follow();
    }

    /** Clicks the shown view with this id name in the row (a list item, or any view around it) that shows this text. */
    public Activity click(String idName, String text) throws Exception {
        int id = current().getResources().getIdentifier(idName, "id", current().getPackageName());
        View row = id == 0 ? null : text(topWindow(), text);
        while (row != null && row.findViewById(id) == null) {
            row = row.getParent() instanceof View ? (View) row.getParent() : null;
        }
        if (row == null || !row.findViewById(id).isShown()) {
            throw new IllegalArgumentException("no view " + idName + " by " + text + " in the top window of " + current().getClass().getSimpleName());
        }
        row.findViewById(id).performClick();
        return follow();
    }

    /** Installs a phone app that dials (tel: links), as a phone has one. */
    public static void installDialer() {
        ComponentName dialer = new ComponentName("com.android.dialer", "com.android.dialer.DialtactsActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_DIAL);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("tel");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(dialer);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(dialer, filter);
    }

    /** Taps a view as a finger does: the first clickable view at or above it, or its row in a list. */
    public static void tap(View v) {
        while (!v.isClickable() && v.getParent() instanceof View && !(v.getParent() instanceof AdapterView)) {
            v = (View) v.getParent();
        }
        if (v.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int position = list.getPositionForView(v);
            list.performItemClick(v, position, list.getItemIdAtPosition(position));
        } else {
            v.performClick();
        }
    }

    /** The root of the top window of the current screen: its last dialog or popup that shows, else its own. */
    public View topWindow() {
        Activity activity = current();
        List<View> roots = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = roots.size() - 1; i >= 0; i--) {
            Context context = roots.get(i).getContext();
            while (!(context instanceof Activity) && context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context == activity && roots.get(i).isShown()) {
                return roots.get(i);
            }
        }
        return activity.getWindow().getDecorView();
    }

    /**
     * The shown view whose text is this one (or else contains it) under the root, laid out as a screen; while
     * there is none, scrolls down the first list that can scroll, as a user looks for a row. Null if none.
     */
    private View text(View root, String text) {
        for (int scrolls = 0; ; scrolls++) {
            if (root == current().getWindow().getDecorView()) {
                layOut(root);
            }
            View whole = find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
            View found = whole != null ? whole : find(root, v -> v instanceof TextView && ((TextView) v).getText().toString().contains(text));
            View list = find(root, v -> v.canScrollVertically(1));
            if (found != null || list == null || scrolls == 20) {
                return found;
            }
            if (list instanceof AbsListView) {
                ((AbsListView) list).scrollListBy(list.getHeight() / 2);
            } else {
                list.scrollBy(0, list.getHeight() / 2);
            }
        }
    }

    /** The first shown view under v that matches, or null. */
    private static View find(View v, Predicate<View> match) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (match.test(v)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The device's camera sees this code, as a payer shows the barcode of a wallet: the screen's camera preview
     * gets its surface (Robolectric makes none), and once the preview runs, a frame shows the code.
     */
    public Activity camera(String code) throws Exception {
        View preview = find(current().getWindow().getDecorView(), v -> v instanceof SurfaceView);
        if (preview == null) {
            throw new IllegalArgumentException("no camera preview on " + current().getClass().getSimpleName());
        }
        Field field = CameraManager.class.getDeclaredField("camera");
        field.setAccessible(true);
        CameraManager manager = CameraManager.getInstance(RuntimeEnvironment.getApplication());
        if (field.get(manager) == null || !shadowOf((Camera) field.get(manager)).isPreviewing()) {
            ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) preview).getFakeSurfaceHolder();
            for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
                callback.surfaceCreated(holder);
            }
        }
        waitFor(() -> {
            try {
                return field.get(manager) != null && shadowOf((Camera) field.get(manager)).isPreviewing();
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        });
        Camera camera = (Camera) field.get(manager);
        Camera.Size size = camera.getParameters().getPreviewSize();
        BitMatrix bars = new Code128Writer().encode(code, BarcodeFormat.CODE_128, size.width, size.height / 2);
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                int by = y - size.height / 4;
                boolean dark = by >= 0 && by < bars.getHeight() && x < bars.getWidth() && bars.get(x, by);
                frame[y * size.width + x] = (byte) (dark ? 0 : 255);
            }
        }
        shadowOf(camera).invokePreviewCallback(frame);
        return follow();
    }

    /** What another phone reads from a QR code that the top window shows in an image, or null while it shows none. */
    public String qrCode() {
        String[] text = new String[1];
        find(topWindow(), v -> {
            Bitmap bitmap = v instanceof ImageView && ((ImageView) v).getDrawable() instanceof BitmapDrawable
                    ? ((BitmapDrawable) ((ImageView) v).getDrawable()).getBitmap() : null;
            if (bitmap != null) {
                int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
                bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
                try {
                    text[0] = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                            new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
                } catch (ReaderException e) {
                    // an image that is no QR code
                }
            }
            return text[0] != null;
        });
        return text[0];
    }

    /** Types into the view with this id name in the top window (a dialog's input), or else on the screen. */
    public Activity type(String idName, String text) throws Exception {
        int id = current().getResources().getIdentifier(idName, "id", current().getPackageName());
        View v = id == 0 ? null : topWindow().findViewById(id);
        ((TextView) (v != null ? v : view(idName))).setText(text);
        return follow();
    }

    public Activity back() throws Exception {
        current().onBackPressed();
        return follow();
    }

    /** Saves a PNG of the current screen and a text dump of its views under target/screens. */
    public File shot() throws IOException {
        Activity activity = current();
        View root = activity.getWindow().getDecorView();
        layOut(root);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        StringBuilder dump = new StringBuilder();
        dump(root, "", dump);
        View top = topWindow();
        if (top != root) {
            // a dialog or popup: dimmed screen, the window in the middle, its views after the screen's
            top.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
            top.layout(0, 0, top.getMeasuredWidth(), top.getMeasuredHeight());
            canvas.drawColor(0x99000000);
            canvas.translate((480 - top.getWidth()) / 2f, (800 - top.getHeight()) / 2f);
            top.draw(canvas);
            dump.append("-- top window --\n");
            dump(top, "", dump);
        }
        screens.mkdirs();
        String name = String.format("%02d-%s", ++shots, activity.getClass().getSimpleName());
        File png = new File(screens, name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (FileOutputStream out = new FileOutputStream(new File(screens, name + ".txt"))) {
            out.write(dump.toString().getBytes("UTF-8"));
        }
        return png;
    }

    /** Lays the screen out at 480x800, so that lists bind the rows of data that just arrived. */
    private static void layOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }

    private static void dump(View v, String indent, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        out.append(indent).append(v.getClass().getSimpleName());
        if (v.getId() > 0) {
            try {
                out.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException ignored) {
                // an id without a name
            }
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append(" \"").append(((TextView) v).getText()).append('"');
        }
        out.append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), indent + "  ", out);
            }
        }
    }
}
