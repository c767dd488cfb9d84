package appinfo;

import app.model.AppInfo;

/** Orders the user apps by the size of their APK (the file at sourceDir), largest first. */
public class UserSizeDescComparator extends UserSizeAscComparator {

    @Override
    public int compare(AppInfo lhs, AppInfo rhs) {
        // Swapping the arguments reverses the order. Equal sizes still compare as 0.
        return super.compare(rhs, lhs);
    }
}
