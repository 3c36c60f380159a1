/*
 * Robolectric shadows, each bound to an Android class by @Implements, that take effect only once
 * registered. The activity shadows form a chain, so ActivityGroup and TabActivity inherit the
 * parent lookup. The TabHost and TabSpec shadows declare no @Implementation, so every real method
 * of those classes runs.
 */
package dortadex.secure.unistaller.backup;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.TabActivity;
import android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority;
import android.content.Context;
import android.content.Intent;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric's own shadows of the tab classes fake them and start no tab activity; these empty
 * ones, listed in robolectric.properties, let the real Android code run instead.
 */
public final class TabShadows {
    private TabShadows() {
    }

    /** A tab's child knows its parent only through the real mParent field. */
    @Implements(Activity.class)
    public static class ActivityShadow extends ShadowActivity {
        /**
         * Robolectric fills this with the activity being shadowed.
         */
        @RealObject Activity realActivity;

        @Implementation
        @Override
        protected Activity getParent() {
            final Activity parent = super.getParent();
            // The shadow's own parent, as Robolectric sets it, wins; otherwise the field that the
            // framework fills when it attaches a child is read, and an activity with neither gets
            // null.
            return parent != null ? parent : ReflectionHelpers.getField(realActivity, "mParent");
        }
    }

    @Implements(ActivityGroup.class)
    public static class ActivityGroupShadow extends ActivityShadow {
    }

    @Implements(TabActivity.class)
    public static class TabActivityShadow extends ActivityGroupShadow {
    }

    @Implements(TabHost.class)
    public static class TabHostShadow extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class TabSpecShadow {
    }

    /** On SDK 34 and up the real check throws under Robolectric; no intent here is a sandbox's. */
    @Implements(value = SdkSandboxActivityAuthority.class, isInAndroidSdk = false, minSdk = 34)
    public static class SdkSandboxActivityAuthorityShadow {
        @Implementation
        protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
            // Always false, so every intent starts as an ordinary activity.
            return false;
        }
    }
}
