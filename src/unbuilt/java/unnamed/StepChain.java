/*
 * Chain of steps built from StepSpec values, combinable with then.
 */
package unnamed;

public interface StepChain {
    StepChain derive(StepSpec stepSpec);

    OpenedStep open(StepSpec stepSpec);

    Object apply(Object obj, FoldFunction function2);

    StepChain then(StepChain stepChain);
}
