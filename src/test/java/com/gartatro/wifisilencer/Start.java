/*
 * Launches MainActivity under Robolectric with native graphics and prints the toolbar title, the
 * monitor switch and each attached list row with its type. It then paints the window and every
 * dialog fragment's window into one bitmap. texts walks a view tree depth first and serves both
 * the rows and the dialogs.
 */
package com.gartatro.wifisilencer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.wifisilencer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start in its host, Robolectric: the App, then the launcher MainActivity, as Android
 * starts them; prints what the main screen shows and writes it to target/screen.png.
 * Run it with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Draining the main looper runs work posted during setup, so the list rows and any dialog
        // exist before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("toolbar: " + ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        SwitchCompat monitorSwitch = activity.findViewById(R.id.switchWifiMonitor);
        System.out.println("switch: " + monitorSwitch.getText() + " " + (monitorSwitch.isChecked() ? "on" : "off"));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // The view type indexes the names array below (0 network, 1 header, 2 footer); only
            // rows attached as children are listed, so items scrolled out of view are skipped.
            int type = list.getAdapter().getItemViewType(list.getChildAdapterPosition(row));
            System.out.println("row " + i + " " + new String[]{"network", "header", "footer"}[type] + ": " + texts(row));
        }

        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        // Each fragment is cast to DialogFragment and its dialog read, so this expects every
        // fragment in the manager to be a dialog that is showing.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            Dialog dialog = ((DialogFragment) fragment).getDialog();
            View window = dialog.getWindow().getDecorView();
            System.out.println("dialog: " + texts(window));
            canvas.save();
            // Centres the dialog: with a 1080 by 1920 screen and an 800 by 600 dialog the origin
            // moves to (140, 660); save and restore keep the shift from piling up across dialogs.
            canvas.translate((screen.getWidth() - window.getWidth()) / 2f, (screen.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The texts a view shows, in layout order. */
    static String texts(View view) {
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // A hidden or empty TextView yields nothing, but only the view's own visibility is
            // checked, so text inside a hidden parent still counts.
            return text.length() == 0 || view.getVisibility() != View.VISIBLE ? "" : "[" + text + "]";
        }
        StringBuilder builder = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                builder.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return builder.toString();
    }
}
