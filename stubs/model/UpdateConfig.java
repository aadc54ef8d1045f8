// Stand-in for the UpdateAppUtils library's UpdateConfig, written for this app: only the members it calls.
package model;

public class UpdateConfig {
    private boolean force;
    private String apkSavePath;
    private String apkSaveName;

    public void setForce(boolean force) {
        this.force = force;
    }

    public boolean isForce() {
        return force;
    }

    public void setApkSavePath(String apkSavePath) {
        this.apkSavePath = apkSavePath;
    }

    public String getApkSavePath() {
        return apkSavePath;
    }

    public void setApkSaveName(String apkSaveName) {
        this.apkSaveName = apkSaveName;
    }

    public String getApkSaveName() {
        return apkSaveName;
    }

    /** The dialog always shows the download. */
    public void setAlwaysShowDownLoadDialog(boolean alwaysShowDownLoadDialog) {
    }
}
