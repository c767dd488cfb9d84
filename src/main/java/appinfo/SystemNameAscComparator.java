package appinfo;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

import app.model.AppInfo;

/** Orders the system apps by name, A to Z, in Chinese collation order. */
public class SystemNameAscComparator implements Comparator<AppInfo> {

    private final Collator collator = Collator.getInstance(Locale.CHINA);

    @Override
    public int compare(AppInfo lhs, AppInfo rhs) {
        return collator.compare(lhs.appName, rhs.appName);
    }
}
