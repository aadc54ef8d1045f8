package basic.common.util;

import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalteren.school.R;
import com.dalteren.school.app.App;

public class UiUtil {

    public static void toast(String msg) {
        Toast.makeText(App.getApp(), msg, Toast.LENGTH_SHORT).show();
    }

    public static String getUnNullVal(Object val) {
        return val == null ? "" : String.valueOf(val);
    }

    public static void setSwipeColor(SwipeRefreshLayout layout) {
        layout.setColorSchemeResources(R.color.main_bottom_sel_color);
    }
}
