package appinfo;

import java.io.File;
import java.util.Comparator;

import app.model.AppInfo;

/** Orders the user apps by the size of their APK (the file at sourceDir), largest first. */
public class UserSizeDescComparator implements Comparator<AppInfo> {

    @Override
    public int compare(AppInfo lhs, AppInfo rhs) {
        return Long.compare(new File(rhs.applicationInfo.sourceDir).length(),
                new File(lhs.applicationInfo.sourceDir).length());
    }
}
