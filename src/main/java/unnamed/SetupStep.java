/*
 * Four setup states, declared in order from INIT to STEP_3.
 */
package unnamed;

public enum SetupStep {
    INIT,
    STEP_1,
    STEP_2,
    STEP_3;
}
