package appinfo;

/** Orders the system apps by name, A to Z, in Chinese collation order (as the user apps). */
public class SystemNameAscComparator extends UserNameAscComparator {
}
