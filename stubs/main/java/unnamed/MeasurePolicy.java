// Compose stand-in: the type the files name MeasurePolicy.
package unnamed;

import java.util.List;

public interface MeasurePolicy {

    MeasureResult measure_3p2s80s(MeasureScope measureScope, List measurables, long constraints);

    /**
     * Compose gives the intrinsic methods defaults; this stub leaves them abstract.
     */
    int minIntrinsicWidth(IntrinsicMeasureScope measureScope, List measurables, int height);

    int maxIntrinsicWidth(IntrinsicMeasureScope measureScope, List measurables, int height);

    int minIntrinsicHeight(IntrinsicMeasureScope measureScope, List measurables, int width);

    int maxIntrinsicHeight(IntrinsicMeasureScope measureScope, List measurables, int width);
}
