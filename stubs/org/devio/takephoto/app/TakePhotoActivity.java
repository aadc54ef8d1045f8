// Stand-in for the TakePhoto library's TakePhotoActivity, written for this app: only its class name is used.
package org.devio.takephoto.app;

import android.app.Activity;

public class TakePhotoActivity extends Activity {
}
