/*
 * Function object that uses its stored context to build one of three ad-services session wrappers,
 * chosen by kind. Kind 0 gives a MeasurementSession; kind 1 and every other value give a
 * TopicsSession tagged 0 or 1. The invoke argument is only cast and null-checked; the managers
 * always come from the constructor's context.
 */
package unnamed;

import android.adservices.measurement.MeasurementManager;
import android.adservices.topics.TopicsManager;
import android.content.Context;

import java.util.Objects;

public final class ServiceFactory extends AbstractLambda implements rx0 {
    public final int kind;
    public final Context context;

    public ServiceFactory(Context context, int kind) {
        // The 1 passed up is the function's arity, matching invoke's single argument.
        super(1);
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.kind) {
            case 0:
                ((Context) input).getClass();
                this.context.getClass();

                MeasurementManager measurementManager = MeasurementManager.get(this.context);
                Objects.requireNonNull(measurementManager);
                return new MeasurementSession(measurementManager);
            case 1:
                ((Context) input).getClass();
                this.context.getClass();
                TopicsManager topicsManager = TopicsManager.get(this.context);
                topicsManager.getClass();
                return new TopicsSession(topicsManager,0);
            // Any kind other than 0 and 1 lands here; for example, kind 5 also yields a
            // TopicsSession tagged 1.
            default:
                ((Context) input).getClass();
                this.context.getClass();
                TopicsManager topicsManager3 = TopicsManager.get(this.context);
                topicsManager3.getClass();
                return new TopicsSession(topicsManager3,1);
        }
    }
}
