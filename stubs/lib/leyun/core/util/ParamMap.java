// Stand-in for the publisher SDK's parameter map.
package lib.leyun.core.util;

import java.util.HashMap;
import java.util.Map;

public class ParamMap {
    public final Map<String, Object> values = new HashMap<>();
}
