package creation.app;

import android.os.Build;
import android.support.v7.app.AppCompatActivity;

/**
 * The members of {@link Activity} that callers reach both as Kotlin properties and as Java-style
 * get/set calls ({@code statusBarColor = c} and {@code setStatusBarColor(c)}, {@code slideBack} and
 * {@code setSlideBack(b)}, {@code glide} and {@code getGlide()}). Written in Java so that Kotlin
 * sees them in both forms and subclasses may still override setStatusBarColor.
 */
public abstract class AccessorActivity extends AppCompatActivity {

    private int statusBarColor;

    // A plain field: subclasses set it before super.onCreate.
    private boolean slideBack;

    public int getStatusBarColor() {
        return statusBarColor;
    }

    /**
     * Colours the system status bar (Android 5 and later).
     */
    public void setStatusBarColor(int color) {
        statusBarColor = color;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(color);
        }
    }

    /**
     * Whether a swipe from the left edge to the right closes the activity.
     */
    public boolean getSlideBack() {
        return slideBack;
    }

    public void setSlideBack(boolean slideBack) {
        this.slideBack = slideBack;
    }

    /**
     * Glide requests tied to this activity's lifecycle.
     */
    public GlideRequests getGlide() {
        return GlideApp.with(this);
    }
}
