package appinfo;

/** Orders the system apps by the size of their APK, largest first (as the user apps). */
public class SystemSizeDescComparator extends UserSizeDescComparator {
}
