/*
 * Sets or clears immersive mode, with overloads accepting a Window, a Fragment or an Activity,
 * each marked non-null.
 */
package app.window;

import android.app.Activity;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public interface ImmersiveModeListener {

    void setImmersive(@NonNull Window window, boolean immersive);

    void setImmersive(@NonNull Fragment fragment, boolean immersive);

    void setImmersive(@NonNull Activity activity, boolean immersive);
}
