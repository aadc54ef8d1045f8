// Stand-in for the UpdateAppUtils library, written for this app: only the members it calls.
package update;

import android.content.Context;
import android.content.Intent;

import model.UpdateConfig;

public class UpdateAppUtils {
    private static final UpdateAppUtils INSTANCE = new UpdateAppUtils();
    private static Context context;
    // the current request, read by UpdateAppActivity
    static String title;
    static String content;
    static String apkUrl;
    static UpdateConfig config = new UpdateConfig();

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static UpdateAppUtils getInstance() {
        return INSTANCE;
    }

    public UpdateAppUtils updateContent(String content) {
        UpdateAppUtils.content = content;
        return this;
    }

    public UpdateAppUtils apkUrl(String apkUrl) {
        UpdateAppUtils.apkUrl = apkUrl;
        return this;
    }

    public UpdateAppUtils updateTitle(String title) {
        UpdateAppUtils.title = title;
        return this;
    }

    public UpdateAppUtils updateConfig(UpdateConfig config) {
        UpdateAppUtils.config = config;
        return this;
    }

    /** Opens the update dialog. */
    public void update() {
        context.startActivity(new Intent(context, UpdateAppActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
