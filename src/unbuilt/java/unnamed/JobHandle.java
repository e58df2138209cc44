/*
 * Child handle that can cancel with a given cause and expose its parent job.
 */
package unnamed;

public interface JobHandle extends ChannelHandle {
    boolean cancelWith(Throwable cause);

    Job getParent();
}
