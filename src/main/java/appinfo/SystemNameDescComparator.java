package appinfo;

/** Orders the system apps by name, Z to A, in Chinese collation order (as the user apps). */
public class SystemNameDescComparator extends UserNameDescComparator {
}
