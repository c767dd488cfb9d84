package appinfo;

/** Orders the system apps by the size of their APK, smallest first (as the user apps). */
public class SystemSizeAscComparator extends UserSizeAscComparator {
}
