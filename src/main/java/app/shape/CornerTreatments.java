package app.shape;

import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.RoundedCornerTreatment;

/** The corner treatment of a CornerFamily value. */
public final class CornerTreatments {
    public static CornerTreatment create(int family) {
        // Any value other than CUT, unknown ones included, gives a rounded corner; each call
        // builds a new treatment.
        return family == CornerFamily.CUT ? new CutCornerTreatment() : new RoundedCornerTreatment();
    }
}
