// Stand-in for the publisher SDK's date utilities.
package lib.leyun.core.util;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class DateUtils {
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
}
