package appinfo;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

import app.model.AppInfo;

/** Orders the user apps by name, Z to A, in Chinese collation order. */
public class UserNameDescComparator implements Comparator<AppInfo> {

    private final Collator collator = Collator.getInstance(Locale.CHINA);

    @Override
    public int compare(AppInfo lhs, AppInfo rhs) {
        return collator.compare(rhs.appName, lhs.appName);
    }
}
