package appinfo;

import app.model.AppInfo;

/** Orders the user apps by name, Z to A, in Chinese collation order. */
public class UserNameDescComparator extends UserNameAscComparator {

    @Override
    public int compare(AppInfo lhs, AppInfo rhs) {
        // Swapping the arguments reverses the order. Equal names still compare as 0.
        return super.compare(rhs, lhs);
    }
}
